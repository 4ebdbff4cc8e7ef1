/*
 * Receives group callbacks from the Tencent IM SDK, logs each at debug level, and re-posts some of
 * them on the default EventBus as EventModel instances. Dismissal posts code 630, while
 * invitation, kick, member leave, self-quit and each group-info change post 631. Every posted
 * payload is a new map holding the group ID under "groupId", and that ID is the only detail passed
 * on; operator, member and change details are not forwarded. The remaining callbacks only call the
 * superclass and log.
 */
package com.drarovan.hhome.activity

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.drarovan.hhome.model.EventModel
import app.common.Logger
import org.greenrobot.eventbus.EventBus

class GroupEventListener : V2TIMGroupListener() {

    override fun onApplicationProcessed(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        isAgreeJoin: Boolean,
        opReason: String?
    ) {
        super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason)
        Logger.debug("GroupEventListener", "$groupID 加群请求已经被群主或管理员处理了（只有申请人能够收到）")
    }

    override fun onGrantAdministrator(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {
        super.onGrantAdministrator(groupID, opUser, memberList)
        Logger.debug("GroupEventListener", "$groupID 指定管理员身份")
    }

    override fun onGroupAttributeChanged(groupID: String?, groupAttributes: MutableMap<String, String>?) {
        super.onGroupAttributeChanged(groupID, groupAttributes)
        Logger.debug("GroupEventListener", "$groupID 收到群属性更新的回调")
    }

    override fun onGroupCreated(groupID: String?) {
        super.onGroupCreated(groupID)
        Logger.debug("GroupEventListener", "$groupID 创建群（主要用于多端同步）")
    }

    /**
     * Here and in the other posting callbacks, groupID is declared non-null, so the posted map
     * always carries a String ID, unlike the nullable IDs of the log-only callbacks.
     */
    override fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupDismissed(groupID, opUser)
        Logger.debug("GroupEventListener", "$groupID 群被解散了（全员能收到）")
        // Dismissal posts 630 rather than the 631 used by the change callbacks, so subscribers can
        // tell a dissolved group from a changed one.
        EventBus.getDefault().post(EventModel(630, hashMapOf("groupId" to groupID)))
    }

    override fun onGroupInfoChanged(groupID: String, changeInfos: MutableList<V2TIMGroupChangeInfo>?) {
        super.onGroupInfoChanged(groupID, changeInfos)
        Logger.debug("GroupEventListener", "$groupID 群信息被修改（全员能收到）")
        // One 631 event is posted per change entry, and the entry itself is unused: three changes
        // post three identical events, while a null or empty list posts none.
        changeInfos?.forEach { v2TIMGroupChangeInfo ->
            EventBus.getDefault().post(EventModel(631, hashMapOf("groupId" to groupID)))
        }
    }

    override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
        super.onGroupRecycled(groupID, opUser)
        Logger.debug("GroupEventListener", "$groupID 群被回收（全员能收到）")
    }

    override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        super.onMemberEnter(groupID, memberList)
        Logger.debug("GroupEventListener", "$groupID 有用户加入群（全员能够收到）")
    }

    override fun onMemberInfoChanged(
        groupID: String?,
        v2TIMGroupMemberChangeInfoList: MutableList<V2TIMGroupMemberChangeInfo>?
    ) {
        super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList)
        Logger.debug("GroupEventListener", "$groupID 群成员信息被修改（全员能收到）")
    }

    override fun onMemberInvited(
        groupID: String,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {
        super.onMemberInvited(groupID, opUser, memberList)
        Logger.debug("GroupEventListener", "$groupID 某些人被拉入某群（全员能够收到）")
        // The invited member list is not forwarded; as with kicks and leaves, the event carries
        // only the group ID.
        EventBus.getDefault().post(EventModel(631, hashMapOf("groupId" to groupID)))
    }

    override fun onMemberKicked(
        groupID: String,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {
        super.onMemberKicked(groupID, opUser, memberList)
        Logger.debug("GroupEventListener", "$groupID 某些人被踢出某群（全员能够收到）")
        EventBus.getDefault().post(EventModel(631, hashMapOf("groupId" to groupID)))
    }

    /**
     * The leaving member is non-null but unused; only the group ID reaches subscribers.
     */
    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) {
        super.onMemberLeave(groupID, member)
        Logger.debug("GroupEventListener", "$groupID 有用户离开群（全员能够收到）")
        EventBus.getDefault().post(EventModel(631, hashMapOf("groupId" to groupID)))
    }

    override fun onQuitFromGroup(groupID: String) {
        super.onQuitFromGroup(groupID)
        Logger.debug("GroupEventListener", "$groupID 主动退出群组")
        // Quitting a group yourself posts 631 like any other membership change, not the 630 used
        // for dismissal.
        EventBus.getDefault().post(EventModel(631, hashMapOf("groupId" to groupID)))
    }

    override fun onReceiveJoinApplication(
        groupID: String?,
        member: V2TIMGroupMemberInfo?,
        opReason: String?
    ) {
        super.onReceiveJoinApplication(groupID, member, opReason)
        Logger.debug("GroupEventListener", "$groupID 有新的加群请求（只有群主或管理员会收到）")
    }

    /**
     * The custom data bytes are neither parsed nor forwarded; this callback only logs.
     */
    override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
        super.onReceiveRESTCustomData(groupID, customData)
        Logger.debug("GroupEventListener", "$groupID 收到 RESTAPI 下发的自定义系统消息")
    }

    override fun onRevokeAdministrator(
        groupID: String?,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo>?
    ) {
        super.onRevokeAdministrator(groupID, opUser, memberList)
        Logger.debug("GroupEventListener", "$groupID 取消管理员身份")
    }
}
