package com.drarovan.hhome.model

/** A group chat: its name (led by its [GroupType] code), kind, owner and members. */
data class GroupChatModel(
    var groupId: String? = null,
    var groupName: String? = null,
    var groupType: Int = GroupType.Common.code,
    var createUserId: String? = null,
    var groupMemberCount: Int = 0,
    var img: String? = null
)
