// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): sign-in, messages, conversations and groups.
// Its cloud is the backend stand-in's IM part (backend.FamilyChatModule, paths "im/..."): the SDK
// calls it over HTTP as the signed-in user, on a worker thread, and answers on the main thread.
// While a user is signed in, the worker also asks it each second for what is new.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class V2TIMManager {
    /** Where the IM cloud answers (the backend stand-in on this machine). */
    static final String CLOUD = "http://127.0.0.1:18080/im/";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "V2TIMManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private V2TIMGroupListener groupListener;
    private volatile String loginUser;
    private volatile String userSig;
    /** Counts the sign-ins and outs; the cloud is asked for what is new while it stays the one a sign-in set. */
    private volatile int session;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    /** Signs [userID] in; [userSig] is the app server's token for that user, which the cloud checks. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // The calls made meanwhile go out after this one, as this user.
        loginUser = userID;
        this.userSig = userSig;
        callAs(userSig, "login", Map.of("userID", userID), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                loginUser = null;
                V2TIMManager.this.userSig = null;
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                listen(++session);
                callback.onSuccess();
            }
        });
    }

    /** Signs the user out: the cloud keeps nothing more for them and is no longer asked. */
    public void logout(V2TIMCallback callback) {
        session++;
        call("logout", Map.of(), done(callback, () -> {}));
        loginUser = null;
        userSig = null;
    }

    /**
     * A second from now, asks the cloud for what is new (callAs hands it on), then again, while
     * [session] stays the current one and the cloud answers.
     */
    private void listen(int session) {
        worker.schedule(() -> {
            if (session == this.session) call("sync", Map.of(), done(null, () -> listen(session)));
        }, 1, TimeUnit.SECONDS);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** The signed-in user leaves the group (its owner dismisses it instead). */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        call("group/quit", Map.of("groupID", groupID), done(callback, () -> {
            if (groupListener != null) groupListener.onQuitFromGroup(groupID);
        }));
    }

    /** The group's owner ends the group for all its members. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        call("group/dismiss", Map.of("groupID", groupID), done(callback, () -> {
            if (groupListener != null) groupListener.onGroupDismissed(groupID, null);
        }));
    }

    void groupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changes) {
        if (groupListener != null) groupListener.onGroupInfoChanged(groupID, changes);
    }

    static V2TIMValueCallback<JsonElement> done(V2TIMCallback callback, Runnable then) {
        return new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                then.run();
                if (callback != null) callback.onSuccess();
            }
        };
    }

    void call(String path, Map<String, ?> body, V2TIMValueCallback<JsonElement> callback) {
        callAs(userSig, path, body, callback);
    }

    /**
     * Asks the cloud; its answer's "data" goes to [callback], the messages it holds for the
     * signed-in user ("inbox") to the message listeners and its group events ("events") to the
     * group listener, all on the main thread.
     */
    void callAs(String sig, String path, Map<String, ?> body, V2TIMValueCallback<JsonElement> callback) {
        worker.execute(() -> {
            JsonObject answer;
            try {
                Request.Builder request = new Request.Builder().url(CLOUD + path)
                        .post(RequestBody.create(GSON.toJson(body), JSON));
                if (sig != null) request.header("Authorization", "Bearer " + sig);
                try (okhttp3.Response response = client.newCall(request.build()).execute()) {
                    answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                }
            } catch (Exception e) {
                main.post(() -> callback.onError(6014, String.valueOf(e.getMessage())));
                return;
            }
            int code = answer.get("code").getAsInt();
            List<V2TIMMessage> inbox = new ArrayList<>();
            List<JsonObject> events = new ArrayList<>();
            JsonElement data = answer.get("data");
            if (data != null && data.isJsonObject() && data.getAsJsonObject().has("inbox")) {
                for (JsonElement m : data.getAsJsonObject().getAsJsonArray("inbox")) inbox.add(message(m.getAsJsonObject()));
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("events")) events.add(e.getAsJsonObject());
            }
            main.post(() -> {
                if (code == 200) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(code, answer.has("message") ? answer.get("message").getAsString() : null);
                }
                for (V2TIMMessage m : inbox) {
                    for (V2TIMAdvancedMsgListener listener : msgListeners) listener.onRecvNewMessage(m);
                }
                for (JsonObject e : events) groupEvent(e);
            });
        });
    }

    /** A group event as the cloud answers it: a member came ("enter") or left ("leave"), the group was renamed ("name") or dismissed. */
    private void groupEvent(JsonObject event) {
        if (groupListener == null) return;
        String groupID = string(event, "groupID");
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.userID = string(event, "userID");
        switch (string(event, "type")) {
            case "enter":
                groupListener.onMemberEnter(groupID, List.of(member));
                break;
            case "leave":
                groupListener.onMemberLeave(groupID, member);
                break;
            case "name":
                V2TIMGroupChangeInfo change = new V2TIMGroupChangeInfo();
                change.type = V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME;
                change.value = string(event, "groupName");
                groupListener.onGroupInfoChanged(groupID, List.of(change));
                break;
            default:
                groupListener.onGroupDismissed(groupID, null);
        }
    }

    /** A message as the cloud answers it. */
    V2TIMMessage message(JsonObject json) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = string(json, "msgID");
        m.timestamp = json.get("timestamp").getAsLong();
        m.sender = string(json, "sender");
        m.nickName = string(json, "nickName");
        m.faceUrl = string(json, "faceUrl");
        m.groupID = string(json, "groupID");
        m.self = m.sender != null && m.sender.equals(loginUser);
        // In a one-to-one conversation the other user is the receiver of one's own messages.
        m.userID = m.groupID != null ? null : m.self ? string(json, "receiver") : m.sender;
        m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        m.elemType = json.get("elemType").getAsInt();
        if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem();
            m.textElem.text = string(json, "text");
        } else if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            m.imageElem = new V2TIMImageElem();
            m.imageElem.url = string(json, "url");
            m.imageElem.path = m.imageElem.url;
        }
        return m;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
