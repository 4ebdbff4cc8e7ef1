/*
 * Binds one circle member per row: the avatar is loaded through Glide, the name falls back to the
 * mobile number, and a role tag appears only on the manager. The remove button shows only when
 * isCurrentUserAdmin is true and the row is not the manager, so the manager can never be offered
 * for removal. The owning screen sets isCurrentUserAdmin and handles onRemove, which receives only
 * a position, so the screen must look the member up in its own list.
 */
package com.drarovan.hhome.adapter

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
import com.drarovan.hhome.model.UserStatus

/** A circle's member; the manager sees a remove button on the other members, which reports the row's position. */
class CircleMemberProvider(private val onRemove: (Int) -> Unit) : ItemViewBinder<UserModel, CircleMemberProvider.Holder>() {
    /**
     * Read only while binding, so changing it leaves rows already on screen unchanged until the
     * adapter is notified.
     */
    var isCurrentUserAdmin = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val role: TextView = view.findViewById(R.id.tv_role)
        val remove: View = view.findViewById(R.id.btn_remove)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_member, parent, false))

    override fun onBindViewHolder(holder: Holder, item: UserModel) {
        val manager = item.adminFlag == UserStatus.Manager.code
        Glide.with(holder.avatar).load(item.img).into(holder.avatar)
        // A null nickName shows the mobile number instead.
        holder.name.text = item.nickName ?: item.mobile
        holder.role.visibility = if (manager) View.VISIBLE else View.GONE
        holder.remove.visibility = if (isCurrentUserAdmin && !manager) View.VISIBLE else View.GONE
        // The position is read at click time, so it follows rows inserted or removed above; while
        // the row is being removed it is -1 (RecyclerView.NO_POSITION) and is passed on as is.
        holder.remove.setOnClickListener { onRemove(holder.adapterPosition) }
    }
}
