/*
 * Binds the header row of the contacts list. The String item is ignored, and the row's data comes
 * from FamilyRepository instead. Each bind reads the unread application count anew, so the badge
 * changes only when the adapter rebinds this row. The two entries open NewFriendActivity and
 * ChatGroupListActivity.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.ChatGroupListActivity
import com.drarovan.hhome.activity.NewFriendActivity
import com.drarovan.hhome.store.FamilyRepository

/** The contacts' head: new friends (with the unread applications' count) and the group chats. */
class ContactHeaderProvider : ItemViewBinder<String, ContactHeaderProvider.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val newFriend: TextView = view.findViewById(R.id.tv_new_friend)
        val unread: TextView = view.findViewById(R.id.tv_unread_count)
        val groupChat: TextView = view.findViewById(R.id.tv_group_chat)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_contact_header, parent, false))

    override fun onBindViewHolder(holder: Holder, item: String) {
        val unread = FamilyRepository.getUnreadApplyCount()
        holder.unread.text = unread.toString()
        // A count of 0 or below hides the badge, while a count of 3 shows it reading 3.
        holder.unread.visibility = if (unread > 0) View.VISIBLE else View.GONE
        holder.newFriend.setOnClickListener { NewFriendActivity.start(it.context) }
        holder.groupChat.setOnClickListener { ChatGroupListActivity.start(it.context) }
    }
}
