/*
 * Inflates a divider row for each LineItem. Nothing is bound because the row carries no data.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.item.LineItem

/** A divider row. */
class LineBinder : ItemViewBinder<LineItem, LineBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_line, parent, false))

    /**
     * Empty because the inflated layout is the whole row and nothing varies per item.
     */
    override fun onBindViewHolder(holder: Holder, item: LineItem) {}
}
