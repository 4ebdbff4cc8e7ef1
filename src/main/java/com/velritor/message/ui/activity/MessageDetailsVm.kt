/*
 * Loads one message's details and sends the accept, refuse and join-approval calls for it through
 * messageService. Each action builds a small HashMap, turns it into a JSON body, runs the call
 * with request, and posts the outcome as a ResultState into its own LiveData. The screen reads
 * those LiveData objects through the getters. The four streams are separate, so the calls need no
 * fixed order, but a screen only sees results for the streams it observes.
 */
package com.velritor.message.ui.activity

import androidx.lifecycle.MutableLiveData
import com.velritor.commonlibrary.model.entity.message.MessageItem
import com.velritor.message.net.messageService
import app.adapter.toJsonRequestBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import java.util.HashMap

class MessageDetailsVm : BaseViewModel() {
    /**
     * Filled only by loadMessage; each action has its own stream so that results from different
     * actions never mix.
     */
    private val messageItem: MutableLiveData<ResultState<MessageItem>> = MutableLiveData()
    private val acceptResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    private val refuseResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    private val approveResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * The body always has familyId and userId. For example, a type of "5" sends only those two
     * keys and ignores schoolId.
     */
    fun approveJoin(familyId: String, userId: String, schoolId: String, type: String) {
        val params = HashMap<String, Any>()
        params["familyId"] = familyId
        params["userId"] = userId
        // The school id is only sent for type "10"
        if ("10" == type) {
            params["schoolId"] = schoolId
        }
        request(
            { messageService.approveJoin(params.toJsonRequestBody()) },
            approveResult, true
        )
    }

    /**
     * The getters hand out the mutable objects themselves, so callers can also post to them.
     */
    fun getAcceptResult(): MutableLiveData<ResultState<Any>> {
        return acceptResult
    }

    fun getApproveResult(): MutableLiveData<ResultState<Any>> {
        return approveResult
    }

    fun getRefuseResult(): MutableLiveData<ResultState<Any>> {
        return refuseResult
    }

    fun loadMessage(messageId: String) {
        request(
            { messageService.getMessage(messageId) },
            messageItem, false
        )
    }

    fun getMessageItem(): MutableLiveData<ResultState<MessageItem>> = messageItem

    fun messageAccept(id: String) {
        val params = HashMap<String, Any>()
        params["id"] = id
        request(
            { messageService.messageAccept(params.toJsonRequestBody()) },
            acceptResult, false
        )
    }

    fun messageRefuse(id: String) {
        val params = HashMap<String, Any>()
        params["id"] = id
        request(
            { messageService.messageRefuse(params.toJsonRequestBody()) },
            refuseResult, true
        )
    }
}
