/*
 * Asks the server to transfer the family master role to the given user and publishes the outcome
 * through transferResult. The request runs in viewModelScope; success stores the server response,
 * while any thrown error stores null and shows a toast.
 */
package com.ixtatix.organization.ui.activity.family.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.HashMap

class TransferParentsVm: BaseViewModel() {
    val transferResult = MutableLiveData<ApiResponse<Any>?>()

    fun transferMaster(userId: String, familyId: String?) {
        val params: MutableMap<String, Any> = HashMap()

        params["userId"] = userId
        // A null familyId falls back to the family id kept in AppKvStore under "key_family_id".
        params["familyId"] = familyId ?: AppKvStore.getStringOrLogin("key_family_id")

        viewModelScope.launch {
            runCatching {
                organizationService.transferMaster(JsonRequestBodies.toJsonRequestBody(params))
            }.onSuccess { response ->
                transferResult.value = response
            }.onFailure { e ->
                transferResult.value = null
                // Observers read the null set just above as failure; the toast shows the
                // exception's message.
                ToastUtils2.showResult(e.message,false)
            }
        }
    }

}
