/*
 * Sends three kinds of invitation or join requests to organizationService and reports each result
 * through one LiveData. Each method builds a HashMap from its arguments and values stored in
 * AppKvStore, then turns it into a JSON body. It launches the call in viewModelScope. A successful
 * response is written to inviteResult. A failure writes null there and shows a toast with the
 * error message.
 */
package com.ixtatix.organization.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.organization.net.organizationService
import app.adapter.toJsonRequestBody
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class InviteParentsMessageVm : BaseViewModel() {
    /**
     * All three methods share this LiveData, so an observer cannot tell which request produced the
     * latest value; null means the call threw.
     */
    val inviteResult = MutableLiveData<ApiResponse<Any>?>()

    fun inviteJoinData(userId: String, content: String) {
        val map = HashMap<String, Any?>()
        map["familyId"] = AppKvStore.getStringOrLogin("key_family_id")
        map["userId"] = userId
        map["content"] = content
        // schoolId is added only when a child item is stored; otherwise the body has no schoolId
        // key at all.
        if (null != AppKvStore.getChildItem()) {
            map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        }

        viewModelScope.launch {
            // runCatching turns any exception from the service call into the onFailure branch
            // rather than letting it escape the coroutine.
            runCatching {
                organizationService.inviteJoinData(map.toJsonRequestBody())
            }.onSuccess { result ->
                inviteResult.value = result
            }.onFailure { error ->
                inviteResult.value = null
                ToastUtils2.showResult(error.message, false)
            }
        }
    }

    /**
     * 加入一个家庭
     */
    fun joinFamily(familyId: String, content: String) {
        val map = HashMap<String, Any?>()
        // Unlike inviteJoinData, the family id comes from the argument rather than AppKvStore, and
        // no userId is sent.
        map["familyId"] = familyId
        map["content"] = content
        if (null != AppKvStore.getChildItem()) {
            map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        }

        viewModelScope.launch {
            runCatching {
                organizationService.joinFamily(map.toJsonRequestBody())
            }.onSuccess { result ->
                inviteResult.value = result
            }.onFailure { error ->
                inviteResult.value = null
                ToastUtils2.showResult(error.message, false)
            }
        }
    }

    /**
     * 发送邀请加入班级消息
     */
    fun sendJoinClassMessage(userId: String, className: String, content: String) {
        val map = HashMap<String, Any?>()
        // classId is read through getChildItemOrLogin with no null check, unlike schoolId below,
        // which is guarded.
        map["classId"] = AppKvStore.getChildItemOrLogin().classId
        map["userId"] = userId
        map["className"] = className
        map["content"] = content
        if (null != AppKvStore.getChildItem()) {
            map["schoolId"] = AppKvStore.getChildItemOrLogin().schoolId
        }
        viewModelScope.launch {
            runCatching {
                organizationService.sendJoinClassMessage(map.toJsonRequestBody())
            }.onSuccess { result ->
                inviteResult.value = result
            }.onFailure { error ->
                inviteResult.value = null
                ToastUtils2.showResult(error.message, false)
            }
        }
    }
}
