/*
 * Binds pending join applications. The applicant's avatar and name come from the nested userVO,
 * and a null userVO leaves them blank. Both buttons call one onAction with ACTION_PASS or
 * ACTION_REFUSE and the position, with no item, so the screen must look the application up in its
 * own list.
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
import com.drarovan.hhome.model.ApplyMemberModel

/** A pending application: who, why, and the pass / refuse buttons, reported as ("ACTION_PASS" | "ACTION_REFUSE", position). */
class ApplyMemberBinder(private val onAction: (String, Int) -> Unit) : ItemViewBinder<ApplyMemberModel, ApplyMemberBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val content: TextView = view.findViewById(R.id.tv_content)
        val pass: View = view.findViewById(R.id.btn_pass)
        val refuse: View = view.findViewById(R.id.btn_refuse)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_apply_member, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ApplyMemberModel) {
        Glide.with(holder.avatar).load(item.userVO?.img).into(holder.avatar)
        holder.name.text = item.userVO?.nickName
        holder.content.text = item.content
        // Positions are read at click time, so they stay correct after rows above change; during a
        // removal they can be -1 (RecyclerView.NO_POSITION).
        holder.pass.setOnClickListener { onAction("ACTION_PASS", holder.adapterPosition) }
        holder.refuse.setOnClickListener { onAction("ACTION_REFUSE", holder.adapterPosition) }
    }
}
