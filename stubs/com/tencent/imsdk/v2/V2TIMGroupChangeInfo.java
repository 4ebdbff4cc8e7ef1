// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): one changed field of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 1;

    int type;
    String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
