package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.FriendInfoActivity
import com.drarovan.hhome.binder.RowHolder
import com.drarovan.hhome.model.FriendSource
import com.drarovan.hhome.model.UserModel

/**
 * A member of a group chat; a tap opens their information as a member of the group. The ids "-1"
 * and "-2" are the owner's places for adding and removing members.
 */
class ChatGroupMemberProvider : ItemViewBinder<UserModel, RowHolder>() {
    private var groupId: String? = null

    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: UserModel) {
        when (item.id) {
            "-1" -> {
                holder.bind(null, "+")
                holder.itemView.setOnClickListener(null)
            }
            "-2" -> {
                holder.bind(null, "-")
                holder.itemView.setOnClickListener(null)
            }
            else -> {
                holder.bind(item.img, item.nickName)
                holder.itemView.setOnClickListener {
                    FriendInfoActivity.start(it.context, item.id, FriendSource.ChatGroup.code, groupId = groupId)
                }
            }
        }
    }
}
