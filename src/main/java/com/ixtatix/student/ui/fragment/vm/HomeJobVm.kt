/*
 * Loads the current child's job list and deletes jobs by id for a list screen. Both calls first
 * set the "edu" domain to the stored school URL, so they go to the school of the currently
 * selected child. The list result is posted as a ResultState into jobList; the delete result goes
 * to deleteResult.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseListViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class HomeJobVm : BaseListViewModel() {

    val jobList = MutableLiveData<ResultState<ArrayList<StudentJobItem>>>()
    val deleteResult = MutableLiveData<ApiResponse<Any>?>()

    fun getListJob(childId: String, startYear: String?, endYear: String?) {
        request(
            {
                // The school URL is read again on every call, so switching child changes the
                // target server on the next request.
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                studentService.listJobs(
                    AppKvStore.getChildItemOrLogin().classId,
                    childId,
                    startYear,
                    endYear
                )
            }, jobList
        )
    }

    fun jobDelete(ids: List<String>) {
        val body = HashMap<String, Any>()
        body["ids"] = ids
        // runCatching also covers the domain setup, so any exception there lands in onFailure.
        // viewModelScope runs on the main thread, which makes the direct .value assignments valid.
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                studentService.deleteJobs(body.toJsonRequestBody())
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
