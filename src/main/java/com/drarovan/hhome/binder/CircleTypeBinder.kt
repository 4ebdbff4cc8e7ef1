/*
 * Shows a circle type's name in a grid cell and passes the tapped cell's adapter position to
 * onSelect, leaving the host to look up the item and change its state.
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
import com.drarovan.hhome.model.JoinType

/** A kind of circle in a grid, marked when followed; a tap reports its position. */
class CircleTypeBinder(private val onSelect: (Int) -> Unit) : ItemViewBinder<CircleTypeModel, CircleTypeBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_type_name)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_type, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleTypeModel) {
        holder.name.text = item.circleTypeName
        // Selected only when adminFlag equals JoinType.Joined's code. Because it is set on every
        // bind, a reused holder never keeps an earlier item's state.
        holder.name.isSelected = item.adminFlag == JoinType.Joined.code
        holder.itemView.setOnClickListener { onSelect(holder.adapterPosition) }
    }
}
