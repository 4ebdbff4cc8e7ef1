/*
 * Single-choice list of families. The provider itself holds selectedPosition; each bind checks the
 * RadioButton of the matching row, and a tap moves the selection and redraws the whole list so the
 * previous row unchecks. The screen reads selectedPosition to learn the choice.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.FamilyModel

/** A family to choose as the common one; the row tapped is checked ([selectedPosition], -1 none yet). */
class FamilyCommonProvider : ItemViewBinder<FamilyModel, FamilyCommonProvider.Holder>() {
    /**
     * Stores a row position, not a family, so it refers to whichever family sits at that index
     * after the list is reloaded.
     */
    var selectedPosition = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_family_name)
        val check: RadioButton = view.findViewById(R.id.rb_family_check)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_common, parent, false))

    override fun onBindViewHolder(holder: Holder, item: FamilyModel) {
        holder.name.text = item.familyName
        holder.check.isChecked = holder.adapterPosition == selectedPosition
        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            // Rebinding every row is what unchecks the previously selected row; notifying only the
            // tapped row would leave two rows checked.
            adapter.notifyDataSetChanged()
        }
    }
}
