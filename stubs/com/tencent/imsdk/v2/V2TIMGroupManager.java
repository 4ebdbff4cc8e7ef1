// Stand-in for the IM SDK (com.tencent.imsdk, served only as a native build): changing a group's information.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    /** Sets the group's name (the fields given); its members get onGroupInfoChanged. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupID", info.getGroupID());
        body.put("groupName", info.getGroupName());
        V2TIMManager.getInstance().call("group/setInfo", body, V2TIMManager.done(callback, () -> {
            V2TIMGroupChangeInfo change = new V2TIMGroupChangeInfo();
            change.type = V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME;
            change.value = info.getGroupName();
            V2TIMManager.getInstance().groupInfoChanged(info.getGroupID(), List.of(change));
        }));
    }
}
