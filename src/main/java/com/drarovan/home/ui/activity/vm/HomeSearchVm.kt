/*
 * Backs a search screen with two searches. A child search posts the request state straight into
 * childList. A template search is paged: each outcome, success or failure, is wrapped in a
 * PageState and posted to templateList. Callers pass isRefresh true to start over through reset()
 * and false to load the next page.
 */
package com.drarovan.home.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.model.entity.template.HomeTemplateItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.drarovan.home.net.getHomeService
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.PageState

class HomeSearchVm : BaseListViewModel() {

    //模板数据
    var templateList = MutableLiveData<PageState<HomeTemplateItem>>()

    //子学生的搜索结果
    var childList = MutableLiveData<ResultState<ArrayList<MyChildItem>>>()

    fun loadChildList(name: String) {
        // The request helper writes the loading, success or error state into childList, so
        // observers see every phase of this call.
        request({ getHomeService().searchChildren(name) }, childList)
    }

    /**
     * 搜索模板
     */
    fun loadTemplateList(isRefresh: Boolean, name: String) {
        if (isRefresh) {
            // This must run before the params are built, because pageNum reads mPage just below.
            reset()
        }
        val params = HashMap<String, Any>()
        params["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        params["pageNum"] = mPage
        params["pageSize"] = mCurPage
        params["name"] = name

        request(
            { getHomeService().searchTemplates(params) },
            {
                // This runs only in the success callback, so a failed load never calls nextPage().
                nextPage()

                // The sixth argument is true only when a refresh comes back empty: an empty first
                // page is marked, an empty appended page is not.
                val page = PageState(
                    true, "",
                    isRefresh, it.isEmpty(),
                    it.hasMore(), isRefresh && it.isEmpty(), it.items
                )

                templateList.value = page

            },
            {
                // The error state carries an empty list and false flags, while keeping isRefresh
                // so the view knows which load failed.
                val page = PageState<HomeTemplateItem>(
                    false,
                    it.errorMsg, isRefresh, false, false, false,
                     ArrayList()
                )
                templateList.value = page
            }
        )
    }

}
