package com.drarovan.hhome.activity

import app.common.Logger
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.store.FamilyRepository
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.greenrobot.eventbus.EventBus

/**
 * The user's IM conversations, newest first, kept in [FamilyRepository]: loaded once signed in to
 * the IM and again on each new message; the screens hear it as event 612.
 */
object ConversationListener : V2TIMAdvancedMsgListener(), V2TIMValueCallback<V2TIMConversationResult> {
    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this)
    }

    fun load() = V2TIMManager.getConversationManager().getConversationList(0, 100, this)

    override fun onRecvNewMessage(msg: V2TIMMessage) = load()

    override fun onSuccess(value: V2TIMConversationResult) {
        FamilyRepository.getConversations().clear()
        FamilyRepository.getConversations().addAll(value.conversationList.sortedWith(ConversationTimeComparator))
        EventBus.getDefault().post(EventModel(612))
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("ConversationListener", "$code  $desc")
    }
}
