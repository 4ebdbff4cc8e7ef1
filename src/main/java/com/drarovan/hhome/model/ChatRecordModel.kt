package com.drarovan.hhome.model

/**
 * A message kept in the chat records: its sender (fromUserId with nickName and img), the
 * conversation (the other user in userId, or groupId), its kind ([MsgTypeNum]), its text or file
 * address (content) and when it was sent (msgTime, ms).
 */
data class ChatRecordModel(
    var id: String? = null,
    var fromUserId: String? = null,
    var nickName: String? = null,
    var img: String? = null,
    var userId: String? = null,
    var groupId: String? = null,
    var msgType: Int = MsgTypeNum.Text.code,
    var content: String? = null,
    var msgTime: Long = 0
)
