/*
 * Shows a past search string and reports taps through an ActionListener with the row's adapter
 * position and the string itself.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener

/** A past search: a click reports "SearchHistoryProvider.CLICK", its delete button "SearchHistoryProvider.DELETE". */
class SearchHistoryProvider(private val listener: ActionListener) : ItemViewBinder<String, SearchHistoryProvider.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_text)
        val delete: View = view.findViewById(R.id.btn_delete)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_search_history, parent, false))

    override fun onBindViewHolder(holder: Holder, item: String) {
        holder.text.text = item
        // The keys are plain strings, so the listener must compare them exactly as written here.
        holder.itemView.setOnClickListener { listener.onAction("SearchHistoryProvider.CLICK", holder.adapterPosition, item) }
        // The delete button has its own click listener, which takes the tap, so deleting does not
        // also fire the row's CLICK.
        holder.delete.setOnClickListener { listener.onAction("SearchHistoryProvider.DELETE", holder.adapterPosition, item) }
    }
}
