/*
 * Shows a circle type's name in a side-list row and reports the tapped row's adapter position to
 * onSelect. It sets no selected state on the row.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.CircleTypeModel

/** A kind of circle in the side list; a tap reports its position. */
class CircleTypeViewBinder(private val onSelect: (Int) -> Unit) : ItemViewBinder<CircleTypeModel, CircleTypeViewBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_type_name)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_type_side, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleTypeModel) {
        holder.name.text = item.circleTypeName
        // The position is read when tapped rather than captured at bind, so it follows rows
        // inserted or removed since binding.
        holder.itemView.setOnClickListener { onSelect(holder.adapterPosition) }
    }
}
