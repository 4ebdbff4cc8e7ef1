// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): a group member named in a group event.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
