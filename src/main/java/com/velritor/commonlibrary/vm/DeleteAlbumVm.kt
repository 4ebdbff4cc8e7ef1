/*
 * Sends delete requests for a child's records to the "edu" domain, after switching it to the child
 * item's school URL, and reports the results through LiveData. archiveDelete runs its own
 * coroutine and posts the raw ApiResponse to archiveState, or null plus a toast on failure.
 * deleteChildDiary checks its ids first, then uses the base request helper, which fills
 * deleteState as a ResultState and is passed true and the text 正在删除.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class DeleteAlbumVm : BaseViewModel() {
    val deleteState = MutableLiveData<ResultState<String>>()
    val archiveState = MutableLiveData<ApiResponse<Any>>()
    /**
     * 档案删除
     */
    fun archiveDelete(ids: List<String>, childId: String?) {
        // childId may be null here and goes into the map unchecked, unlike in deleteChildDiary.
        val map: MutableMap<String, Any?> = HashMap()
        map["ids"] = ids
        map["childId"] = childId
        viewModelScope.launch {
            // Any exception from the domain switch or the call is caught here. Apart from
            // cancellation, it goes to onFailure rather than escaping the coroutine.
            runCatching {
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                commonService.deleteStudentArchive(JsonRequestBodies.toJsonRequestBody(map))
            }.onSuccess {
                archiveState.value = it
            }.onFailure {
                // Rethrowing keeps cancellation of viewModelScope working; without it, a cancelled
                // call would still set null and show a toast.
                if (it is CancellationException) throw it
                // Null marks failure for observers, so they must handle a null value.
                archiveState.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    fun deleteChildDiary(childId: String?, diaryId: String?) {
        // A null or empty id ends with a toast and no request; deleteState is not updated in that
        // case.
        if (childId.isNullOrEmpty() || diaryId.isNullOrEmpty()) {
            ToastUtils2.showResult("删除失败", false)
            return
        }
        val map: MutableMap<String, Any> = HashMap()
        map["childId"] = childId
        // The single diary id is wrapped in a list so the body has the same "ids" list shape that
        // archiveDelete sends.
        map["ids"] = mutableListOf(diaryId)
        request({
            RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
            commonService.deleteClassStudentArchive(JsonRequestBodies.toJsonRequestBody(map))
        }, deleteState, true, "正在删除")
    }
}
