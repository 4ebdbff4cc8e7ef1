/*
 * Loads a student's honour list and deletes honours by id, pointing the "edu" domain at the
 * current child's school URL before each studentService call. The list result goes straight into
 * honourState through request. Delete outcomes go to deleteResult and, when the caller asks, to an
 * EventBus message.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.student.StudentHonourItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.student.net.studentService
import app.adapter.toJsonRequestBody
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import app.common.ToastUtils2
import app.event.EventMessage

/**
 * 荣誉展示列表
 */
class HomeHonorVm : BaseViewModel() {

    val honourState = MutableLiveData<ResultState<StudentHonourItem>>()
    val deleteResult = MutableLiveData<ApiResponse<Any>>()

    /**
     * Posts nothing unless isEvent is true; the second argument is 1 for a successful delete and 2
     * otherwise, e.g. a response whose isSucces() is false posts 2.
     */
    private fun postDeleteEvent(isEvent: Boolean, isSuccess: Boolean) {
        if (isEvent) {
            EventBus.getDefault().post(EventMessage(EventType.DELETE_PHOTO_SUCCESS.value,
                if (isSuccess) 1 else 2
            ))
        }
    }

    fun loadHonourList(childId: String, startYear: String?, endYear: String?) {
        // honourState is handed to request, which sets it from the call's outcome; unlike the
        // health list there is no paging or PageState.
        request({
            RetrofitUrlManager.getInstance().putDomain(
                "edu",
                AppKvStore.getChildItemOrLogin().schoolUrl
            )
            // startYear and endYear are passed as given, including null.
            studentService.getHonourList(
                AppKvStore.getChildItemOrLogin().classId,
                childId,
                startYear,
                endYear
            )
        }, honourState)
    }

    /**
     * @Params - ids : 要删除的荣誉 id 列表
     * @Params - isEvent : 是否发送删除结果事件
     */
    fun deleteHonours(ids: List<String>, isEvent: Boolean = false) {
        val map = hashMapOf<String, Any>()
        map["ids"] = ids
        viewModelScope.launch {
            runCatching {
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                studentService.deleteHonour(map.toJsonRequestBody())
            }.onSuccess {
                deleteResult.value = it
                // A response that arrives but reports failure still reaches deleteResult, while
                // the event carries its isSucces() flag.
                postDeleteEvent(isEvent, it.isSucces())
            }.onFailure { e ->
                deleteResult.value = null
                ToastUtils2.showResult(e.message, false)
                // A thrown error posts the failure code 2 when isEvent is set, after the toast.
                postDeleteEvent(isEvent, false)
            }
        }
    }
}
