/*
 * Creates or edits a topic for the school of the stored child item, and for its class when type is
 * 1. Both methods fill a HashMap, point the "edu" domain at the school URL, turn the map into a
 * JSON body and call dynamicService inside viewModelScope. The response is posted to addResult or
 * updateResult. Observers should read null as a failed call.
 */
package com.velritor.dynamic.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.dynamic.net.dynamicService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

class CreateTopicsVm : BaseViewModel() {

    /**
     * Holds the last create response, or null after a failed call.
     */
    val addResult = MutableLiveData<ApiResponse<Any>>()

    fun addTag(title: String, content: String, cover: String?, type: Int) {
        val store = AppKvStore
        val map = HashMap<String, Any>()
        map["schoolId"] = store.getChildItemOrLogin().schoolId
        // Only type 1 adds classId. Any other type sends a request with no classId key.
        if (type == 1)
            map["classId"] = store.getChildItemOrLogin().classId
        map["title"] = title
        map["content"] = content
        // A null cover leaves the key out instead of sending it as null.
        if (cover != null) {
            map["cover"] = cover
        }
        viewModelScope.launch {
            // Any exception from the domain switch, body conversion or request goes to onFailure,
            // because all three run inside runCatching.
            runCatching {
                // Route the "edu" domain to the current school's server
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", store.getChildItemOrLogin().schoolUrl)
                val req = JsonRequestBodies.toJsonRequestBody(map)
                dynamicService.addTag(req)
            }.onSuccess { result ->
                addResult.value = result
            }.onFailure { e ->
                addResult.value = null
                // Observers get null first, then a toast shows the exception message.
                ToastUtils2.showResult(e.message, false)
            }
        }
    }

    val updateResult = MutableLiveData<ApiResponse<Any>>()
    fun updateTag(title: String, content: String, cover: String?, id: String, type: Int) {
        val store = AppKvStore
        val map = HashMap<String, Any>()
        map["schoolId"] = store.getChildItemOrLogin().schoolId
        if (type == 1)
            map["classId"] = store.getChildItemOrLogin().classId
        map["title"] = title
        map["content"] = content
        if (cover != null) {
            map["cover"] = cover
        }
        // Same payload as addTag, plus the id of the topic being updated.
        map["id"] = id
        viewModelScope.launch {
            runCatching {
                // Route the "edu" domain to the current school's server
                RetrofitUrlManager.getInstance()
                    .putDomain("edu", store.getChildItemOrLogin().schoolUrl)
                val req = JsonRequestBodies.toJsonRequestBody(map)
                dynamicService.updateTag(req)
            }.onSuccess { result ->
                updateResult.value = result
            }.onFailure { e ->
                updateResult.value = null
                ToastUtils2.showResult(e.message, false)
            }
        }
    }

}
