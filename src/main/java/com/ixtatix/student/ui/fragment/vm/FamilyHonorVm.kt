/*
 * Loads a child's honour records for an optional year range and deletes honour records by id.
 * Loading goes through the framework's request helper into honourState. Deletion runs its own
 * coroutine so that success and failure can both update deleteState and, when asked, post an
 * EventBus message.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentHonourItem
import com.ixtatix.student.net.studentService
import app.event.EventMessage
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class FamilyHonorVm : BaseViewModel() {

    val honourState = MutableLiveData<ResultState<StudentHonourItem>>()
    val deleteState = MutableLiveData<ApiResponse<Any>>()

    /**
     * 发布删除结果：成功为 1，失败为 2
     */
    private fun postDeleteEvent(isFromHonorPhoto: Boolean, isSuccess: Boolean) {
        // When the caller did not ask for an event, deletion reports its result only through
        // deleteState.
        if (isFromHonorPhoto) {
            EventBus.getDefault().post(
                EventMessage(
                    EventType.DELETE_PHOTO_SUCCESS.value,
                    if (isSuccess) 1 else 2
                )
            )
        }
    }

    /**
     * Null start or end years are passed to the service unchanged.
     */
    fun getListHonor(childId: String, startYear: String?, endYear: String?) {
        request(
            {
                studentService.getHonours(
                    childId,
                    startYear,
                    endYear
                )
            },
            honourState
        )
    }

    /**
     * 删除荣誉记录
     */
    fun honourDelete(ids: List<String>, isEvent: Boolean = false) {
        // The body is a JSON object whose "ids" key holds the whole list.
        val params = HashMap<String, Any?>()
        params["ids"] = ids
        // The job uses viewModelScope, so it stops if the ViewModel is cleared first.
        viewModelScope.launch {
            runCatching {
                studentService.deleteHonour(JsonRequestBodies.toJsonRequestBody(params))
            }.onSuccess {
                deleteState.value = it
                // The event follows the server's own success flag, so a delivered response that
                // reports failure still posts 2.
                postDeleteEvent(isEvent, it.isSucces())

            }.onFailure { ex ->
                deleteState.value = null
                // Thrown failures show the exception message as a toast, and deleteState is set to
                // null.
                ToastUtils2.showResult(ex.message, false)
                postDeleteEvent(isEvent, false)
            }
        }
    }

}
