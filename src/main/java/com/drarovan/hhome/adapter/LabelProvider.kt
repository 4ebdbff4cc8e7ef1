/*
 * Multi-select label chips. The selection lives in the provider's own list and is matched by id,
 * not by object, so a reloaded LabelModel with the same id stays checked. A tap toggles the list
 * and this CheckBox; a long press goes to the ActionListener.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.LabelModel

/** A label to choose: a tap checks or unchecks it ([getSelectedLabels]); a long press reports "LabelProvider.LONG_CLICK". */
class LabelProvider(private val listener: ActionListener) : ItemViewBinder<LabelModel, LabelProvider.Holder>() {
    /**
     * getSelectedLabels returns this list itself, so the caller sees later toggles and its own
     * changes affect the checked state.
     */
    private val selected = ArrayList<LabelModel>()

    fun getSelectedLabels(): ArrayList<LabelModel> = selected

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val label: CheckBox = view.findViewById(R.id.cb_label)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_label, parent, false))

    override fun onBindViewHolder(holder: Holder, item: LabelModel) {
        holder.label.text = item.labelName
        holder.label.isChecked = selected.any { it.id == item.id }
        holder.label.setOnClickListener {
            // removeAll returns false when no entry had this id, and only then is the item added.
            // For example, with id 7 selected, a tap removes it; a second tap adds it back.
            if (!selected.removeAll { it.id == item.id }) selected.add(item)
            holder.label.isChecked = selected.any { it.id == item.id }
        }
        holder.label.setOnLongClickListener {
            listener.onAction("LabelProvider.LONG_CLICK", holder.adapterPosition, item)
            // Returning true consumes the long press, so the click toggle does not also run.
            true
        }
    }
}
