/*
 * Binds friend applications into the shared RowHolder row with the avatar, name, reason and an
 * action button. A tap on the row opens FriendInfoActivity with the applicant id, the source and
 * the application itself; the button calls onAdd with the position, and onAdd does nothing until
 * setOnAddListener sets it.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.FriendInfoActivity
import com.drarovan.hhome.binder.RowHolder
import com.drarovan.hhome.model.ApplyUserModel
import com.drarovan.hhome.model.ApplyUserModelStatus

/** An application to be friends: the applicant and reason, "添加" until passed; a tap opens the applicant. */
class NewFriendProvider : ItemViewBinder<ApplyUserModel, RowHolder>() {
    private var onAdd: (Int) -> Unit = {}

    fun setOnAddListener(listener: (Int) -> Unit) {
        onAdd = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: ApplyUserModel) {
        // Only an applyResult equal to Untreated.code counts as pending; any other value, null
        // included, shows "已添加".
        val untreated = item.applyResult == ApplyUserModelStatus.Untreated.code
        holder.bind(item.img, item.nickName, item.applyReason, if (untreated) "添加" else "已添加")
        // A disabled button does not fire its click listener, so onAdd is reached only for pending
        // applications.
        holder.action.isEnabled = untreated
        // bindingAdapterPosition counts within the adapter that bound this row, which differs from
        // the overall position when adapters are concatenated.
        holder.action.setOnClickListener { onAdd(holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener {
            FriendInfoActivity.start(it.context, item.applyUserId, item.friendSource, item)
        }
    }
}
