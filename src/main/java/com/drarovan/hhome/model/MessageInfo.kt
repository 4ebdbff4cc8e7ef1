/*
 * Holds one chat message's data for a private or group chat, alongside the optional V2TIMMessage,
 * with the sender, media paths, image size and duration.
 */
package com.drarovan.hhome.model

import com.tencent.imsdk.TIMMessageStatus
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.UUID

/**
 * Every field is mutable with a default: id is a new random UUID per instance, and status starts
 * as TIMMessageStatus Sending.
 */
data class MessageInfo(
        var id: String = UUID.randomUUID().toString(),
        var isSelf: Boolean = false,
        var isGroup: Boolean = false,
        var groupId: String? = null,
        var userId: String? = null,
        var msgTime: Long = 0,
        var msgType: Int = 0,
        var status: Int = TIMMessageStatus.Sending.getStatus(), //默认是sending状态
        var msgExtra: String? = null,
        var userModel: UserModel = UserModel(),
        var timMessage: V2TIMMessage? = null,
        var imgWidth: Int = 0,//图片宽度
        var imgHeight: Int = 0,//图片高度
        var downloadPath: String? = null,
        var imagePath: String? = null,
        var duration: Int = 0,
        var videoPath: String? = null,
        var isRecord: Boolean = false,
        var title: String? = null
)
