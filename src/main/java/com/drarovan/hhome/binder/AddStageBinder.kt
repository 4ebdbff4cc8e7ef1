/*
 * Shows the add-stage row for String items and calls onAdd on a tap. The string is never
 * displayed, so in a MultiType adapter with this binder registered, every String item renders as
 * this row.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R

/** The row that adds a stage, at the end of a family's stages. */
class AddStageBinder(private val onAdd: () -> Unit) : ItemViewBinder<String, AddStageBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_add_stage, parent, false))

    override fun onBindViewHolder(holder: Holder, item: String) {
        holder.itemView.setOnClickListener { onAdd() }
    }
}
