/*
 * Shows a friend's avatar and nickname in the shared chat-list row and opens FriendInfoActivity
 * with the friend's id on a tap.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.FriendInfoActivity
import com.drarovan.hhome.model.UserModel

/** A friend in the contacts; a tap opens their information. */
class ContactProvider : ItemViewBinder<UserModel, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: UserModel) {
        // With no content or action text given, RowHolder hides both the second line and the
        // button.
        holder.bind(item.img, item.nickName)
        holder.itemView.setOnClickListener { FriendInfoActivity.start(it.context, item.id) }
    }
}
