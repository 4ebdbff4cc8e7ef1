/*
 * Shows a family stage's name and its start and end dates, and routes taps on four views to the
 * single onEdit callback. Each tap passes the row's adapter position and an action code. The
 * caller tells the edits apart only by that code, so these codes must stay in step with its
 * handling.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.model.FamilyMomentModel
import org.joda.time.DateTime

/** A family's stage: its name and days; a tap reports the row's position with 1 delete, 2 name, 3 start, 4 end. */
class FamilyMomentBinder(private val onEdit: (Int, Int) -> Unit) : ItemViewBinder<FamilyMomentModel, FamilyMomentBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_stage_name)
        val start: TextView = view.findViewById(R.id.tv_stage_start)
        val end: TextView = view.findViewById(R.id.tv_stage_end)
        val delete: View = view.findViewById(R.id.btn_delete)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_stage, parent, false))

    override fun onBindViewHolder(holder: Holder, item: FamilyMomentModel) {
        holder.name.text = item.stageName
        // The time goes through Joda's DateTime in the default time zone and is shown as
        // yyyy-MM-dd. A null time sets null, which clears a date left by an earlier item in a
        // reused holder.
        holder.start.text = item.stageTime?.let { DateTime(it).toString("yyyy-MM-dd") }
        holder.end.text = item.endTime?.let { DateTime(it).toString("yyyy-MM-dd") }
        holder.delete.setOnClickListener { onEdit(holder.adapterPosition, 1) }
        holder.name.setOnClickListener { onEdit(holder.adapterPosition, 2) }
        holder.start.setOnClickListener { onEdit(holder.adapterPosition, 3) }
        holder.end.setOnClickListener { onEdit(holder.adapterPosition, 4) }
    }
}
