// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): creating, sending and reading messages.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = created(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    /** A picture message of the file at [imagePath]; sending uploads the file. */
    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = created(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem();
        message.imageElem.path = imagePath;
        return message;
    }

    private V2TIMMessage created(int elemType) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = elemType;
        message.self = true;
        message.sender = V2TIMManager.getInstance().getLoginUser();
        message.timestamp = System.currentTimeMillis() / 1000;
        return message;
    }

    /**
     * Sends [message] to the user [receiver] or into the group [groupID]; the callback gets it as
     * the cloud stored it (its id, time and, for a picture, its URL). Priority, online-only and
     * offline push have no part here.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("receiver", receiver);
        body.put("groupID", groupID);
        body.put("elemType", message.elemType);
        if (message.textElem != null) body.put("text", message.textElem.text);
        if (message.imageElem != null) {
            File file = new File(message.imageElem.path);
            try {
                body.put("fileName", file.getName());
                body.put("image", Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
            } catch (Exception e) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                callback.onError(6017, "图片不存在");
                return null;
            }
        }
        V2TIMManager.getInstance().call("message/send", body, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                V2TIMMessage stored = V2TIMManager.getInstance().message(value.getAsJsonObject().getAsJsonObject("message"));
                message.msgID = stored.msgID;
                message.timestamp = stored.timestamp;
                message.userID = stored.userID;
                message.groupID = stored.groupID;
                message.nickName = stored.nickName;
                message.faceUrl = stored.faceUrl;
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                if (message.imageElem != null) message.imageElem.url = stored.imageElem.url;
                callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        return message.msgID;
    }

    /** The conversation with [userID] is read: its unread count starts again from none. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().call("conversation/read", Map.of("conversationID", "c2c" + userID), V2TIMManager.done(callback, () -> {}));
    }

    /** The group's conversation is read: its unread count starts again from none. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.getInstance().call("conversation/read", Map.of("conversationID", "group" + groupID), V2TIMManager.done(callback, () -> {}));
    }

    /** Up to [count] messages with [userID], newest first, older than [lastMsg] when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("userID", userID, count, lastMsg, callback);
    }

    /** Up to [count] messages of the group, newest first, older than [lastMsg] when given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("groupID", groupID, count, lastMsg, callback);
    }

    private void history(String key, String id, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, id);
        body.put("count", count);
        body.put("lastMsgID", lastMsg == null ? null : lastMsg.msgID);
        V2TIMManager.getInstance().call("message/history", body, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                List<V2TIMMessage> list = new ArrayList<>();
                for (JsonElement m : value.getAsJsonObject().getAsJsonArray("messages")) {
                    list.add(V2TIMManager.getInstance().message(m.getAsJsonObject()));
                }
                callback.onSuccess(list);
            }
        });
    }
}
