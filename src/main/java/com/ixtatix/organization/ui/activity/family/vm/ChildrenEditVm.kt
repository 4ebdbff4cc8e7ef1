/*
 * Sends edits to a child's details to the organization service and posts the response to
 * resultLiveData for the screen to observe. updateChild builds a map from its arguments, picks one
 * of two endpoints by type, and runs the call in viewModelScope, so it is cancelled along with the
 * view model.
 */
package com.ixtatix.organization.ui.activity.family.vm

import app.adapter.toJsonRequestBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ChildrenEditVm : BaseViewModel() {
    val resultLiveData = MutableLiveData<ApiResponse<Any>>()

    fun updateChild(
        type: Int, id: String?, gender: Int?, profile: String?, realName: String?,
        idCard: String?, birthday: String?, profileLeft: String?, profileRight: String?
    ) {

        // Null arguments are put into the map as null values rather than being skipped.
        val map = hashMapOf<String, Any?>().apply {
            val key: String
            // type 2 keys the request by the stored family id instead of the given id
            if (type == 2) {
                key = "familyId"
                // With type 2 the id argument is ignored, and the stored family id is sent
                // instead.
                put(key, AppKvStore.getStringOrLogin("key_family_id"))
            } else {
                key = "id"
                put(key, id)
            }
            put("gender", gender)
            put("profile", profile)
            put("realName", realName)
            put("idCard", idCard)
            put("birthday", birthday)
            put("profileLeft", profileLeft)
            put("profileRight", profileRight)
        }

        viewModelScope.launch {
            runCatching {
                if (type == 2)
                    organizationService.updateChildByFamily(map.toJsonRequestBody())
                else
                    organizationService.updateChild(map.toJsonRequestBody())
            }.onSuccess {
                resultLiveData.value = it
            }.onFailure {
                // On failure it posts null so observers can tell it apart from a received
                // response, then toasts the exception message.
                resultLiveData.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
