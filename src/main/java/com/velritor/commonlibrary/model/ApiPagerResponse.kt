package com.velritor.commonlibrary.model

import java.io.Serializable

/**
 * @desc 分页数据
 */
data class ApiPagerResponse<T>(
    // 数据
    var items: T,
    // 当前页，适合直接使用
    var curPage: Int,
    // 起始偏移量，总需要偏移curPage-1页的数据，适合直接使用
    var offset: Int,
    // 是否结束，true无更多内容了，false还有更多内容
    var over: Boolean,
    // 一共有多少页
    var pageCount: Int,
    // 每页请求数量，适合直接使用
    var size: Int,
    // 总数量
    var total: Int
) : Serializable {

    /**
     * 是否还有更多数据
     * @return
     */
    fun hasMore(): Boolean {
        // Page 1 reports more data while over is false. Later pages report more while items is non-empty and over is false.
        // items must be a List, or the cast throws.
        if (curPage != 1) {//当前页不为1时，根据数据个数判断是否还有更多
            return (items as List<*>).size != 0 && !over;
        }
        // 当前页数为1
        return !over;
    }

    /**
     * 列表是否为空
     * @return
     */
    fun isEmpty(): Boolean {
        return (items as List<*>).size == 0;
    }

    /**
     * 是否刷新
     * @return
     */
    fun isRefresh(): Boolean {
        // Offset 0 marks a refresh.
        return offset == 0;
    }
}
