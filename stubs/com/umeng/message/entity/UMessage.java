// Stand-in for Umeng push (com.umeng.umsdk:push is served, but its classes do not load on a JVM): a push message.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** A message as the push service sends it: {"msg_id", "body": {"title", "text", "custom"}}; custom is the app's own content. */
public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
    }
}
