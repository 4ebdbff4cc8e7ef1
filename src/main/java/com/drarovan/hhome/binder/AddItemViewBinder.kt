/*
 * Binds LineItem entries as the add tile and calls onClick on a tap; the item's contents are never
 * read. AddSpaceViewBinder reuses its Holder.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarovan.hhome.R
import com.drarovan.hhome.model.item.LineItem
import com.drakeet.multitype.ItemViewBinder

/** The add tile at the end of a picture grid. */
class AddItemViewBinder(private val onClick: () -> Unit) : ItemViewBinder<LineItem, AddItemViewBinder.Holder>() {
    /**
     * An empty holder is enough because nothing in the tile changes per item; it is public and
     * nested so AddSpaceViewBinder can share it.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_add, parent, false))

    override fun onBindViewHolder(holder: Holder, item: LineItem) {
        holder.itemView.setOnClickListener { onClick() }
    }
}
