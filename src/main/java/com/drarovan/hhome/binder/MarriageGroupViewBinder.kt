/*
 * Shows a marriage group's name and forwards taps on its modify button to a callback set after
 * construction.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.MarriageGroupModel

/** A marriage group's name; its modify button reports the row's position. */
class MarriageGroupViewBinder : ItemViewBinder<MarriageGroupModel, MarriageGroupViewBinder.Holder>() {
    /**
     * Defaults to a no-op, so taps before setOnModifyListener do nothing. The click handler reads
     * this field at tap time, so a listener set after binding still takes effect.
     */
    private var onModify: (Int) -> Unit = {}

    fun setOnModifyListener(listener: (Int) -> Unit) {
        onModify = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_group_name)
        val modify: View = view.findViewById(R.id.btn_modify)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_marriage_group, parent, false))

    override fun onBindViewHolder(holder: Holder, item: MarriageGroupModel) {
        holder.name.text = item.groupName
        holder.modify.setOnClickListener { onModify(holder.adapterPosition) }
    }
}
