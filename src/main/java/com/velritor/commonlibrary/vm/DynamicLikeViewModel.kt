/*
 * Sends delete and like actions for one event to the common service, each as a JSON body that
 * holds only the eventId. Both paths first register the "edu" domain with RetrofitUrlManager,
 * using the schoolUrl of the stored child item. The delete result is written to deleteEventResult.
 * The like result goes through the request extension into likeState.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.JsonRequestBodies
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState

class DynamicLikeViewModel : BaseViewModel() {
    val likeState = MutableLiveData<ResultState<String>>()
    val deleteEventResult = MutableLiveData<ApiResponse<Any>>()
    val eventResult = MutableLiveData<ApiResponse<Any>>()
    fun deleteEvent(eventId:Long) {
        val parmars = hashMapOf<String, Any>()
        parmars["eventId"] = eventId
        viewModelScope.launch {
            // runCatching wraps both the domain lookup and the network call, so an exception from
            // either one lands in onFailure.
            runCatching {
                // Point the "edu" domain at the school server before calling it
                RetrofitUrlManager.getInstance().putDomain(
                    "edu",
                    AppKvStore.getChildItemOrLogin().schoolUrl
                )
                commonService.deleteEvent(JsonRequestBodies.toJsonRequestBody(parmars))
            }.onSuccess {
                deleteEventResult.value = it
            }.onFailure {
                // A null value is the only failure signal here, and no error detail is kept, so
                // observers must treat null as the error case.
                deleteEventResult.value = null
            }
        }
    }

    fun updateLike(eventId:Long) {
        val params = hashMapOf<String, Any>()
        params["eventId"] = eventId
        // Point the "edu" domain at the school server before calling it
        RetrofitUrlManager.getInstance().putDomain(
            "edu",
            AppKvStore.getChildItemOrLogin().schoolUrl
        )
        // Here the domain is set on the calling thread before request starts, while deleteEvent
        // sets it inside its coroutine.
        request({ commonService.updateLike(JsonRequestBodies.toJsonRequestBody(params)) }, likeState)
    }
}
