package com.drarovan.hhome.activity

import com.tencent.imsdk.v2.V2TIMConversation

object ConversationTimeComparator : Comparator<V2TIMConversation> {
    /**
     * A null first argument sorts first and a null second argument sorts last.
     */
    override fun compare(o1: V2TIMConversation?, o2: V2TIMConversation?): Int {
        if (o1 !is V2TIMConversation) {
            return -1
        }
        if (o2 !is V2TIMConversation) {
            return 1
        }
        // The later last-message timestamp sorts first, so the newest conversations lead; equal
        // timestamps return 0.
        if (o1.lastMessage.timestamp > o2.lastMessage.timestamp) {
            return -1
        }
        if (o1.lastMessage.timestamp < o2.lastMessage.timestamp) {
            return 1
        }
        return 0
    }
}
