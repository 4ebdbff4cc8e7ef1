/*
 * Shows a circle's picture and name in a grid cell and marks each cell with the under-review label
 * when the binder was built with type 2.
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
import com.drarovan.hhome.model.CircleModel

/** A circle the user created, in a grid: [type] 1 passed, 2 under review (marked so). */
class CircleItemBinder2(private val type: Int) : ItemViewBinder<CircleModel, CircleItemBinder2.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_circle_avatar)
        val name: TextView = view.findViewById(R.id.tv_circle_name)
        val audit: View = view.findViewById(R.id.tv_audit)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_grid, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleModel) {
        Glide.with(holder.image).load(item.img).into(holder.image)
        holder.name.text = item.circleName
        // The label depends on the binder's type, not on the item, so every cell of one binder
        // looks the same. Type 2 shows the label, and any other value, such as 1, hides it.
        holder.audit.visibility = if (type == 2) View.VISIBLE else View.GONE
    }
}
