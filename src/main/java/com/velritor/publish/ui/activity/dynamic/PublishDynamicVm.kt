/*
 * Publishes a post: addEvent turns its arguments into a JSON request body, points the "edu" domain
 * at the current child's school URL, calls the publish service in viewModelScope, and posts either
 * the response or null to addCommentState.
 */
package com.velritor.publish.ui.activity.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.model.entity.Elements
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.net.getPublishService
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager

class PublishDynamicVm : BaseViewModel() {

    /**
     * Holds the server response on success and null on failure, so observers must handle null.
     */
    val addCommentState = MutableLiveData<ApiResponse<Any>>()
    fun addEvent(
        title: String?,
        content: String,
        address: String?,
        longitude: Double?,
        latitude: Double?,
        elements: List<Elements>?,
        classIdList: List<String>?,
        tagIds: List<String>?,
        isShow: String,
    ) {
        val maps = HashMap<String, Any>()
        val sp = AppKvStore
        // schoolId and classId always come from the stored child or login record, not from the
        // arguments.
        maps["schoolId"] = sp.getChildItemOrLogin().schoolId
        maps["classId"] = sp.getChildItemOrLogin().classId
        if (title != null) {
            maps["title"] = title
        }
        maps["content"] = content
        if (address != null) {
            maps["address"] = address
        }
        if (longitude != null) {
            maps["longitude"] = longitude
        }
        if (latitude != null) {
            maps["latitude"] = latitude
        }
        // Null or empty optional values are left out of the body rather than sent as null or
        // empty.
        if (elements != null && elements.isNotEmpty()) {
            maps["elements"] = elements
        }

        if (classIdList != null && classIdList.isNotEmpty()) {
            // The class id list is sent under the key children.
            maps["children"] = classIdList
        }

        if (tagIds != null && tagIds.isNotEmpty()) {
            maps["tagIds"] = tagIds
        }

        maps["isShow"] = isShow

        viewModelScope.launch {
            runCatching {
                // Because the domain is set inside runCatching, a failure here also reaches
                // onFailure, and the request is not sent.
                RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
                getPublishService().addEvent(maps.toJsonRequestBody())
            }
                .onSuccess {
                    addCommentState.value = it
                }
                .onFailure {
                    addCommentState.value = null
                    ToastUtils2.showResult(it.message, false)
                }

        }
    }


}
