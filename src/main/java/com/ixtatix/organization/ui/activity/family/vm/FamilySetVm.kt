/*
 * Updates the current family's cover, name, or both through the organization service, and posts
 * the response, or null on failure, to resultLiveData.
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

class FamilySetVm : BaseViewModel() {
    val resultLiveData = MutableLiveData<ApiResponse<Any>>()

    fun familyUpdate(cover: String? = null, name: String? = null) {

        val map = hashMapOf<String, Any>().apply {
            // The family id always comes from the stored key_family_id and is never passed in.
            this["id"] = AppKvStore.getStringOrLogin("key_family_id")
            // Null or empty values are left out, so familyUpdate(name = "x") sends only id and
            // name.
            if (!cover.isNullOrEmpty()) this["cover"] = cover
            if (!name.isNullOrEmpty()) this["name"] = name
        }


        viewModelScope.launch {
            runCatching {
                organizationService.updateFamily(map.toJsonRequestBody())
            }.onSuccess {
                resultLiveData.value = it
            }.onFailure {
                resultLiveData.value = null
                ToastUtils2.showResult(it.message, false)
            }
        }
    }
}
