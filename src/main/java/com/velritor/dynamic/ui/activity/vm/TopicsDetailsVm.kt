/*
 * Loads a paged list of events filtered by tag, and a single tag by id, for a topic detail screen.
 * Both calls point the RetrofitUrlManager "edu" domain at the current school's URL before they
 * call dynamicService. The list call builds a query map from the base paging counters and posts a
 * PageState into eventList. The tag call hands its LiveData to request, which fills it with a
 * ResultState.
 */
package com.velritor.dynamic.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.dynamic.net.dynamicService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class TopicsDetailsVm : BaseListViewModel() {
    private val eventList = MutableLiveData<PageState<DynamicListItem>>()

    fun getEventList() = eventList


    /**
     * 根据标签获取事件列表
     */
    fun getEventListByTag(
        isRefresh: Boolean,
        schoolId: String,
        tagId: String,
        isShow: String
    ) {
        // The reset has to come before the map is built, because pageNum and pageSize are read
        // from the counters right after it.
        if (isRefresh) reset()
        val map = HashMap<String, String>()
        map["pageNum"] = mPage.toString()
        map["pageSize"] = mCurPage.toString()
        map["schoolId"] = schoolId
        map["tagId"] = tagId
        map["isShow"] = isShow
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)

        request(
            {
                dynamicService.getEventListByTag(map)
            },
            {
                // The page advances only after a successful load, so an error leaves pageNum
                // unchanged for the next try.
                nextPage()
                val uiState = PageState<DynamicListItem>(
                    true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.items
                )
                eventList.value = uiState
            },
            {
                // Failures still publish a PageState, marked unsuccessful and carrying the error
                // message and an empty list, and isRefresh tells the screen which kind of load
                // failed.
                val uiState = PageState<DynamicListItem>(
                    false,
                    errorMsg = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
                eventList.value = uiState
            })
    }

    /**
     *  根据id获取标签
     */


    private val tagData = MutableLiveData<ResultState<TagItem>>()

    fun getTagData() = tagData
    /**
     * This overloads the getter above: called with an id it starts the fetch, and called without
     * one it returns the LiveData.
     */
    fun getTagData(id: String) {
        RetrofitUrlManager.getInstance()
            .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            dynamicService.getTagData(id)
        }, tagData)
    }

}
