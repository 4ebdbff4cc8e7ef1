/*
 * Posts feedback as a JSON body and reports the reply through feedbackResult, toasting the error
 * message when the call throws.
 */
package com.velritor.mine.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velritor.commonlibrary.model.ApiResponse
import com.velritor.mine.net.mineService
import app.common.ToastUtils2
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.adapter.toJsonRequestBody

class FeedbackActivityVm : BaseViewModel() {
    /**
     * Holds the server reply on success and null on any failure, so observers must treat null as
     * the error case.
     */
    val feedbackResult = MutableLiveData<ApiResponse<Any>>()

    fun addFeedback(mobile: String, content: String, list: MutableList<String>?) {
        val map = hashMapOf<String, Any>().apply {
            put("mobile", mobile)
            put("content", content)
            // fileIds is sent only when a list is given, even if that list is empty.
            list?.let {
                put("fileIds", it)
            }
        }
        viewModelScope.launch {
            runCatching {
                mineService.addHelpProblem(map.toJsonRequestBody())
            }.onSuccess {
                feedbackResult.value = it
            }.onFailure { e ->
                feedbackResult.value = null
                ToastUtils2.showResult(e.message, false)
            }
        }
    }
}
