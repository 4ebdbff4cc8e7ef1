/*
 * Builds a MessageInfo from either a stored chat record or a Tencent IM V2TIMMessage, so the chat
 * screens can show history and live messages alike. Both overloads put text in msgExtra, and a
 * picture's location in imagePath, which is copied to downloadPath. Records are marked isRecord
 * with a sent status. IM messages keep their own status and a reference to the original message.
 */
package com.drarovan.hhome.utils

import android.content.Context
import com.drarovan.hhome.model.ChatRecordModel
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.model.MsgTypeNum
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.UserStore
import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.v2.V2TIMMessage

/** Chat records and IM messages as the chat screens show them ([MessageInfo]). */
object ChatMessageConverter {
    /** A record: its kind, text (msgExtra) or picture (imagePath), sender and conversation. */
    fun convert(context: Context, record: ChatRecordModel): MessageInfo {
        // isSelf compares the record's sender with the signed-in user read from UserStore on each
        // call. With no stored user, the comparison is made against null.
        val info = MessageInfo(
            id = record.id ?: "",
            isSelf = record.fromUserId == UserStore(context).getUser()?.id,
            isGroup = record.groupId != null,
            groupId = record.groupId,
            userId = record.userId,
            msgTime = record.msgTime,
            msgType = record.msgType,
            status = TIMMessageStatus.SendSucc.getStatus(),
            userModel = UserModel(record.fromUserId, record.nickName, record.img),
            isRecord = true
        )
        // Any kind other than text, including codes not in MsgTypeNum, is treated as a picture and
        // its content is used as the path.
        if (record.msgType == MsgTypeNum.Text.code) info.msgExtra = record.content else info.imagePath = record.content
        info.downloadPath = info.imagePath
        return info
    }

    /** A message of the IM: text (1) or picture (2). */
    fun convert(message: V2TIMMessage): MessageInfo {
        // The IM timestamp counts seconds and is multiplied by 1000 to match the records'
        // milliseconds; for example, 12 becomes 12000.
        val info = MessageInfo(
            id = message.msgID ?: "",
            isSelf = message.isSelf,
            isGroup = message.groupID != null,
            groupId = message.groupID,
            userId = message.userID,
            msgTime = message.timestamp * 1000,
            status = message.status,
            userModel = UserModel(message.sender, message.nickName, message.faceUrl),
            timMessage = message
        )
        // Only image elements become pictures. Every other element type becomes text, and msgExtra
        // stays null when the message has no text element.
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            info.msgType = MsgTypeNum.Image.code
            // The remote url is used first, and the local path only when the url is null.
            info.imagePath = message.imageElem.url ?: message.imageElem.path
            info.downloadPath = info.imagePath
        } else {
            info.msgType = MsgTypeNum.Text.code
            info.msgExtra = message.textElem?.text
        }
        return info
    }
}
