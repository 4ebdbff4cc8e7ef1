/*
 * Fills a circle row from a CircleModel and wires two taps. The apply button hands the circle's id
 * to the onApply callback given at construction, and a tap elsewhere on the row starts
 * CircleMainActivity for that id. The apply button shows only when adminFlag equals
 * JoinStatus.VISITOR's code. Both taps read item.id with !!, so a model without an id throws when
 * tapped, not when bound.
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
import com.drarovan.hhome.activity.CircleMainActivity
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.JoinStatus

/** A circle in a list: picture, name, description, members; a visitor's row offers to apply, reporting the circle's id; a tap on the row opens the circle. */
class CircleItemBinder(private val onApply: (String) -> Unit) : ItemViewBinder<CircleModel, CircleItemBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_circle_avatar)
        val name: TextView = view.findViewById(R.id.tv_circle_name)
        val description: TextView = view.findViewById(R.id.tv_circle_description)
        val members: TextView = view.findViewById(R.id.tv_member_count)
        val apply: TextView = view.findViewById(R.id.btn_apply)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleModel) {
        Glide.with(holder.image).load(item.img).into(holder.image)
        holder.name.text = item.circleName
        holder.description.text = item.description
        // The count followed by 人, so memberCount 12 shows 12人.
        holder.members.text = "${item.memberCount}人"
        holder.apply.visibility = if (item.adminFlag == JoinStatus.VISITOR.code) View.VISIBLE else View.GONE
        holder.apply.setOnClickListener { onApply(item.id!!) }
        holder.itemView.setOnClickListener { CircleMainActivity.start(it.context, item.id!!) }
    }
}
