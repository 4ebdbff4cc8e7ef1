package com.drarovan.hhome.model

/** What a search of the chats found: friends by name or mobile, group chats by name, text records by content. */
data class ChatSearchModel(
    var friends: List<UserModel>? = null,
    var groups: List<GroupChatModel>? = null,
    var records: List<ChatRecordModel>? = null
)
