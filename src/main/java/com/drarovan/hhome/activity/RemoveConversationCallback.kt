/*
 * Finishes a conversation deletion: on success it removes the matching entry from the shared
 * FamilyRepository conversation list and posts event 641, and on failure it only logs the code and
 * description.
 */
package com.drarovan.hhome.activity

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.store.FamilyRepository
import app.common.Logger
import org.greenrobot.eventbus.EventBus

class RemoveConversationCallback(private val conversationId: String) : V2TIMCallback {
    override fun onSuccess() {
        Logger.debug("RemoveConversationCallback", "删除会话成功")
        //从会话列表中删除会话
        var index = -1
        // Only the first entry with a matching ID is removed; if none matches, index stays -1 and
        // no event is posted.
        for ((i, value: V2TIMConversation) in FamilyRepository.getConversations().withIndex()) {
            if (value.conversationID == conversationId) {
                index = i
                break
            }
        }
        if (index != -1) {
            FamilyRepository.getConversations().removeAt(index)
            EventBus.getDefault().post(EventModel(641))
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("RemoveConversationCallback", "$code  $desc")
    }
}
