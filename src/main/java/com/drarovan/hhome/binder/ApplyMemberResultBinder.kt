/*
 * Binds handled applications with the same avatar, name and content as ApplyMemberBinder, in their
 * own layout, plus a result label. It sets no click listeners.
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
import com.drarovan.hhome.model.ApplyMemberStatus

/** A handled application: who, why, and whether it was passed or refused. */
class ApplyMemberResultBinder : ItemViewBinder<ApplyMemberModel, ApplyMemberResultBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val content: TextView = view.findViewById(R.id.tv_content)
        val result: TextView = view.findViewById(R.id.tv_result)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_apply_member_result, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ApplyMemberModel) {
        Glide.with(holder.avatar).load(item.userVO?.img).into(holder.avatar)
        holder.name.text = item.userVO?.nickName
        holder.content.text = item.content
        // Only an applyFlag equal to Success.code reads 已通过; every other value, null included,
        // reads 已拒绝.
        holder.result.text = if (item.applyFlag == ApplyMemberStatus.Success.code) "已通过" else "已拒绝"
    }
}
