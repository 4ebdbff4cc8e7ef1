/*
 * Shows the given string in item_stick's title, with no tap handling.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R

/** An initial of the contacts' index strip. */
class StickItemBinder : ItemViewBinder<String, StickItemBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_stick, parent, false))

    override fun onBindViewHolder(holder: Holder, item: String) {
        // The string is shown unchanged, so the caller decides its case and length.
        holder.title.text = item
    }
}
