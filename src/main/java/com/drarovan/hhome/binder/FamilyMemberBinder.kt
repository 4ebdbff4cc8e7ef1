/*
 * Shows one family member's avatar and nickname on the family card, with no tap handling.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.UserModel

/** A family's member on its card: avatar and name. */
class FamilyMemberBinder : ItemViewBinder<UserModel, FamilyMemberBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_card_member, parent, false))

    override fun onBindViewHolder(holder: Holder, item: UserModel) {
        // The placeholder shows while the avatar loads and also when img is null. Loading into the
        // same ImageView replaces the holder's earlier request, so a recycled cell does not keep
        // the previous member's picture.
        Glide.with(holder.avatar).load(item.img).placeholder(R.drawable.ic_default_avatar).into(holder.avatar)
        holder.name.text = item.nickName
    }
}
