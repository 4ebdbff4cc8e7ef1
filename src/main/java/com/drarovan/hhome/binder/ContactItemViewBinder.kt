/*
 * Fills the shared chat-list row with a phone contact's name and number and turns its action
 * button into an invite.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.ContactModel

/** A person of the phone's contacts, with a button inviting them ("ContactProvider.INVITE"). */
class ContactItemViewBinder(private val listener: ActionListener) : ItemViewBinder<ContactModel, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, item: ContactModel) {
        holder.bind(null, item.name, item.mobile, "邀请")
        // Passes the action key, the bindingAdapterPosition and the contact model itself, so the
        // listener can act on the model directly.
        holder.action.setOnClickListener { listener.onAction("ContactProvider.INVITE", holder.bindingAdapterPosition, item) }
    }
}
