/*
 * Builds each row as a bare TextView in code, with no layout file, and shows the entry's content
 * in it.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.model.TimelineModel

/** A timeline entry as its text alone. */
class TimelineTextBinder : ItemViewBinder<TimelineModel, TimelineTextBinder.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val text = TextView(parent.context)
        /**
         * 16dp in pixels for the sides and half of that for top and bottom, so at density 3.0
         * these are 48 and 24 pixels.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding / 2, padding, padding / 2)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, item: TimelineModel) {
        holder.text.text = item.content
    }
}
