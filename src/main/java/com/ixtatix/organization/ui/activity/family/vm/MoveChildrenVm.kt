/*
 * Reassigns a user by posting userId and followId to the organization service, then puts the raw
 * ApiResponse into followResult or, on any thrown error, null plus a toast.
 */
package com.ixtatix.organization.ui.activity.family.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.ixtatix.organization.net.getOrganizationService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 更改从属家长
 */
class MoveChildrenVm : BaseViewModel() {
    val followResult: MutableLiveData<ApiResponse<Any>> = MutableLiveData()

    fun updateFollowId(userId: String, familyId: String?) {
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["followId"] = familyId
        viewModelScope.launch {
            runCatching {
                getOrganizationService().updateFollow(map.toJsonRequestBody())
            }.onSuccess { response ->
                followResult.value = response
            }.onFailure { e ->
                followResult.value = null
                // followResult was set to null just before this toast, so its observers must read
                // null as a failed call.
                ToastUtils2.showResult(e.message, false)
            }
        }
    }
}
