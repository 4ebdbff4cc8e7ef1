// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): receives the messages sent to the signed-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}
}
