// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): a changed member of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
