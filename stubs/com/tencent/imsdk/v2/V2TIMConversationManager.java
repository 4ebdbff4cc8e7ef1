// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): the signed-in user's conversations.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /** The conversations with a message, newest first ([nextSeq] and [count] page nothing here: all come at once). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().call("conversation/list", Map.of(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                List<V2TIMConversation> list = new ArrayList<>();
                for (JsonElement e : value.getAsJsonObject().getAsJsonArray("conversations")) {
                    JsonObject json = e.getAsJsonObject();
                    V2TIMConversation c = new V2TIMConversation();
                    c.conversationID = V2TIMManager.string(json, "conversationID");
                    c.userID = V2TIMManager.string(json, "userID");
                    c.groupID = V2TIMManager.string(json, "groupID");
                    c.type = c.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
                    c.showName = V2TIMManager.string(json, "showName");
                    c.unreadCount = json.get("unreadCount").getAsInt();
                    c.lastMessage = V2TIMManager.getInstance().message(json.getAsJsonObject("lastMessage"));
                    list.add(c);
                }
                callback.onSuccess(new V2TIMConversationResult(list));
            }
        });
    }

    /** Drops the conversation from the signed-in user's list (its messages stay in the cloud). */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.getInstance().call("conversation/delete", Map.of("conversationID", conversationID), V2TIMManager.done(callback, () -> {}));
    }
}
