/*
 * Binds a FamilyModel to a row that shows its name. Clicks are forwarded to the ActionListener
 * given to the constructor.
 */
package com.drarovan.hhome.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.FamilyModel

/** A family to choose: a click reports "SelectFamilyProvider2.CLICK". */
class FamilyItemBinder(private val listener: ActionListener) : ItemViewBinder<FamilyModel, FamilyItemBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    /**
     * Passing parent with attachToRoot false gives the row the parent's layout params but leaves
     * attaching to RecyclerView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_select, parent, false))

    override fun onBindViewHolder(holder: Holder, item: FamilyModel) {
        holder.name.text = item.familyName
        // adapterPosition is read at click time, not bind time, so it follows later moves. It is
        // NO_POSITION (-1) once the row is removed.
        holder.itemView.setOnClickListener { listener.onAction("SelectFamilyProvider2.CLICK", holder.adapterPosition, item) }
    }
}
