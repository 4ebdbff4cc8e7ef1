/*
 * Loads the child's subjects for a month page by page and deletes subjects by id. Each load turns
 * its result into a PageState in subjectList, for success or failure. Refresh flags and empty
 * flags let the screen tell a first load from an appended page. Deletes report through
 * deleteResult, where null means failure.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentSubjectItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import com.velritor.commonlibrary.model.PageState

class HomeSubjectVm : BaseListViewModel() {

    var subjectList = MutableLiveData<PageState<StudentSubjectItem>>()
    val deleteResult = MutableLiveData<ApiResponse<Any>?>()

    fun getStudentSubjectList(isRefresh: Boolean, childId: String, month: String?) {
        // Because reset() runs before the request, the page arguments passed below are the ones
        // left after the reset.
        if (isRefresh) {
            reset()
        }
        request(
            {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                // A null month is sent as an empty string.
                studentService.listSubjects(
                    AppKvStore.getChildItemOrLogin().classId,
                    childId,
                    month ?: "",
                    mPage,
                    mCurPage
                )
            }, {
                // nextPage() runs only on success, so a failed load leaves the page counters as
                // they were and a retry asks for the same page.
                nextPage()
                val pageState = PageState(
                    true, isRefresh = isRefresh, isEmpty = it.isEmpty(), hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(), listData = it.items
                )
                subjectList.value = pageState
            }, {
                // The failure state keeps isRefresh and an empty list, so the screen knows which
                // kind of load failed.
                val pageState = PageState<StudentSubjectItem>(
                    false, it.errorMsg, isRefresh, listData = ArrayList()
                )
                subjectList.value = pageState
            })
    }

    fun subjectDelete(ids: List<String>) {
        val body = HashMap<String, Any>()
        body["ids"] = ids
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                studentService.deleteSubjects(body.toJsonRequestBody())
            }.onSuccess {
                deleteResult.value = it
            }.onFailure {
                // A null value is how observers tell a failed delete from a response.
                deleteResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
