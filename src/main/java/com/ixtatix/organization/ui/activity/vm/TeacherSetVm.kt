/*
 * Removes a teacher from the current class and reports the server response through deleteResult.
 * The request body is a JSON map holding the stored classId and the given userId, sent from a
 * viewModelScope coroutine.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.getOrganizationService
import app.adapter.toJsonRequestBody
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import app.common.ToastUtils2

class TeacherSetVm : BaseViewModel(){

    val deleteResult = MutableLiveData<ApiResponse<Any>>()

    fun deleteTeacher(userId: String) {
        val map= HashMap<String, Any>()
        // The class comes from the stored child-or-login item, not from a parameter, so this
        // always removes the teacher from the currently selected class.
        map["classId"] = AppKvStore.getChildItemOrLogin().classId
        map["userId"]=userId
        viewModelScope.launch {
            runCatching {
                // The domain mapping sits inside runCatching, so a failure here is reported the
                // same way as a failed request.
                RetrofitUrlManager.getInstance().putDomain("edu",AppKvStore.getChildItemOrLogin().schoolUrl)
                getOrganizationService().deleteClassTeacher(map.toJsonRequestBody())
            }.onSuccess {
                deleteResult.value = it
            }.onFailure {
                // Observers get null to mean failure, and the error message is shown as a toast.
                deleteResult.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
