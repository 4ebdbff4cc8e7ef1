/*
 * Loads a paged list of student health records and deletes records by id, handing results to
 * observers through two LiveData fields. Each network call first points the "edu" domain of
 * RetrofitUrlManager at the school URL of the current child item from AppKvStore, then calls
 * studentService. Every list load, success or failure, ends in one PageState on listState. Delete
 * outcomes go to deleteResult, which is set to null with a toast on failure.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import app.adapter.toJsonRequestBody
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState
import app.common.ToastUtils2

/**
 * 健康医疗 -> 学生列表
 */
class HomeHealthVm : BaseListViewModel() {

    /**
     * Observers use isRefresh to tell a first page from an appended one; isFirstEmpty is true only
     * when a refresh returns no items.
     */
    val listState = MutableLiveData<PageState<StudentHealthListItem>>()
    val deleteResult = MutableLiveData<ApiResponse<Any>>()

    fun loadStudentList(isRefresh: Boolean, childId: String, month: String?) {
        if (isRefresh) {
            // A refresh calls reset() before the request, so the page values passed below are the
            // ones reset() leaves.
            reset()
        }

        request({
            // The domain is set inside the request block right before the service call, so the
            // call goes to whatever URL "edu" holds at that moment.
            RetrofitUrlManager.getInstance().putDomain(
                "edu",
                AppKvStore.getChildItemOrLogin().schoolUrl
            )
            // A null month is sent as an empty string.
            studentService.getHealthList(
                AppKvStore.getChildItemOrLogin().classId,
                childId,
                month ?: "",
                mPage,
                mCurPage
            )
        }, {
            // nextPage() runs only on success, so a failed load leaves the page values as they
            // were for a retry.
            nextPage()
            listState.value = PageState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.items
            )
        }, {
            listState.value = PageState(
                isSuccess = false,
                errorMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

    fun deleteHealth(ids: List<String>) {
        val map = hashMapOf<String, Any>()
        map["ids"] = ids
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                // The map with its single "ids" key becomes the request body through
                // toJsonRequestBody.
                studentService.deleteHealth(map.toJsonRequestBody())
            }.onSuccess {
                deleteResult.value = it
            }.onFailure { e ->
                deleteResult.value = null
                // A thrown error sets deleteResult to null before the toast, so observers must
                // treat a null value as failure.
                ToastUtils2.showResult(e.message, false)
            }
        }
    }
}
