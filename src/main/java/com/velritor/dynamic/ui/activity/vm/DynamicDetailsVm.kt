/*
 * Backs the comment section of an event detail screen: it pages the comments of an event and
 * deletes or updates a single comment. Each call first points the RetrofitUrlManager "edu" domain
 * at the current school's URL, then calls dynamicService and publishes the outcome into LiveData
 * that the screen observes. Listing uses the base request helper and its paging counters. Delete
 * and update run in viewModelScope with runCatching.
 */
package com.velritor.dynamic.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.dynamic.net.dynamicService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import app.adapter.toJsonRequestBody
import com.velritor.commonlibrary.model.PageState

class DynamicDetailsVm : BaseListViewModel(){
    private val total = MutableLiveData<Int>(0)

    fun getTotal() = total

    fun getDiscussList() = discussList
    private val discussList: MutableLiveData<PageState<DynamicCommentItem>> = MutableLiveData()


    fun getEventDiscuss(isRefresh: Boolean,eventId:Long) {
        // A refresh resets the base paging counters, so the request below starts again from the
        // first page.
        if (isRefresh) reset()
        // The domain is set before the request is built so that the call goes to the school stored
        // for the current child or login.
        RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
        request({
            dynamicService.getEventDiscuss(eventId, mPage, mCurPage)
        }, {
            // Only a successful load moves the paging forward, because the failure branch never
            // touches the counters and the next call asks for the same page again.
            nextPage()
            // isFirstEmpty is true only when a refresh comes back empty: a refresh with zero items
            // gives true, and an empty later page gives false.
            val uiState = PageState<DynamicCommentItem>(
                true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.items
            )
            discussList.value = uiState
            total.value =it.total

        }, { it: AppException ->
            val uiState = PageState<DynamicCommentItem>(
                false,
                errorMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
            discussList.value = uiState
            // On failure the total is set to null rather than kept, so observers of getTotal must
            // handle a null count.
            total.value=null
        })
    }
    private val deleteResult: MutableLiveData<ApiResponse<Any>> = MutableLiveData()


    /**
     * 删除评论
     */
    fun deleteDiscuss(id: Long) {
        // The endpoint takes a JSON body, so the id is put in a map and serialized with
        // toJsonRequestBody.
        val params = HashMap<String, Any>()
        params["id"] = id
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                //请求体
                dynamicService.deleteDiscuss(params.toJsonRequestBody())
            }.onSuccess {
                // Observers get the server response on success, or null when any step in the block
                // throws, including the domain lookup.
                deleteResult.value = it
            }.onFailure { deleteResult.value = null }
        }
    }
    fun getDeleteResult() = deleteResult


    private val updateResult: MutableLiveData<ApiResponse<Any>> = MutableLiveData()

    /**
     * 更新事件评论
     */
    fun updateDiscuss(eventId: Long,pid:Long,content: String) {
        val params = HashMap<String, Any>()
        params["eventId"] = eventId
        params["pid"] = pid
        params["content"] = content
        // schoolId is read from the same stored child or login item that supplies the school URL
        // below.
        params["schoolId"]=AppKvStore.getChildItemOrLogin().schoolId
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                //请求体
                dynamicService.updateDiscuss(params.toJsonRequestBody())
            }.onSuccess {
                updateResult.value = it
            }.onFailure { updateResult.value = null }
        }
    }

    fun getUpdateResult() = updateResult
}
