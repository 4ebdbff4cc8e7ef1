/*
 * Binds each group chat into the shared RowHolder row with the image, the group name run through
 * GroupTypeHelper.format, and the member count followed by 人. A tap opens ChatActivity for that
 * group.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.ChatActivity
import com.drarovan.hhome.binder.RowHolder
import com.drarovan.hhome.model.GroupChatModel
import com.drarovan.hhome.utils.GroupTypeHelper

/** A group chat the user is in, with its member count; a tap opens the chat. */
class GroupChatProvider : ItemViewBinder<GroupChatModel, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: GroupChatModel) {
        holder.bind(item.img, GroupTypeHelper.format(item.groupName), "${item.groupMemberCount}人")
        holder.itemView.setOnClickListener {
            // If groupName or groupId is null, the lambda returns without opening the chat.
            ChatActivity.start(it.context, item.groupName ?: return@setOnClickListener, item.groupId ?: return@setOnClickListener, true)
        }
    }
}
