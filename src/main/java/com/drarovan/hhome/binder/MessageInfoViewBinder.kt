/*
 * Shows a chat message found by a search in the shared chat-list row. A tap opens
 * ChatRecordActivity at that message's time for the group or person it came from.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.ChatRecordActivity
import com.drarovan.hhome.model.MessageInfo
import org.joda.time.DateTime

/** A chat record found by a search: its sender, text and time; a tap opens the records from it. */
class MessageInfoViewBinder : ItemViewBinder<MessageInfo, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: MessageInfo) {
        // A message with no msgExtra shows as [图片]. The date goes into RowHolder's action slot, so
        // it appears where the button text would be.
        holder.bind(item.userModel.img, item.userModel.nickName, item.msgExtra ?: "[图片]", DateTime(item.msgTime).toString("yyyy-MM-dd"))
        holder.itemView.setOnClickListener {
            val objectId = if (item.isGroup) item.groupId else item.userId
            ChatRecordActivity.start(it.context, item.isGroup, objectId, item.msgTime, item.title)
        }
    }
}
