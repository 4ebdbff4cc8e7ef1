// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): a page of conversations.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    final List<V2TIMConversation> conversations;

    V2TIMConversationResult(List<V2TIMConversation> conversations) {
        this.conversations = conversations;
    }

    public boolean isFinished() {
        return true;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversations;
    }
}
