/*
 * Uses the same tile layout and holder as AddItemViewBinder, but for AddSpaceModel items, and
 * reports taps through an ActionListener with the position and item instead of a plain lambda.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.AddSpaceModel
import com.drakeet.multitype.ItemViewBinder

/** The add tile at the end of a picture grid; a tap reports AddTimelineImageSpaceProvider.CLICK. */
class AddSpaceViewBinder(private val listener: ActionListener) : ItemViewBinder<AddSpaceModel, AddItemViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        AddItemViewBinder.Holder(inflater.inflate(R.layout.item_family_add, parent, false))

    override fun onBindViewHolder(holder: AddItemViewBinder.Holder, item: AddSpaceModel) {
        holder.itemView.setOnClickListener {
            // The listener must match this exact action string, which names
            // AddTimelineImageSpaceProvider rather than this class.
            listener.onAction("AddTimelineImageSpaceProvider.CLICK", holder.adapterPosition, item)
        }
    }
}
