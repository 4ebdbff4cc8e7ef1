/*
 * Shows student jobs grouped by time, with a nested list of job names in each group row. It reuses
 * the honour layout but hides its ll section. Each bind creates a child adapter from the current
 * selectMode. In select mode a child click flips that job's isChecked and rebinds only its group
 * row.
 */
package com.ixtatix.student.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

class StudentJobAdapter : BaseQuickAdapter<StudentJobItem, BaseViewHolder>(LayoutIds.item_student_job) {
    companion object {
        /**
         * Flips the tapped job's checked flag and refreshes the parent row. That rerun of convert
         * rebuilds the child list from the same objects, so the new state shows.
         */
        fun toggleChildCheck(
            childAdapter: StudentJobChildAdapter,
            parent: StudentJobAdapter,
            holder: BaseViewHolder,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = childAdapter.getItem(position)
            item.isChecked = !item.isChecked
            parent.notifyItemChanged(holder.layoutPosition)
        }
    }

    /**
     * Changing the mode rebinds all rows because each row captures selectMode when it creates its
     * child adapter.
     */
    var selectMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: StudentJobItem) {
        // The ll section of the shared item_student_job layout is always hidden for jobs.
        holder.setText(ViewIds.tv_time, item.time)
            .setGone(ViewIds.ll, true)
        val recyclerView: RecyclerView = holder.getView(ViewIds.rv_job)
        val childAdapter = StudentJobChildAdapter(selectMode)
        recyclerView.adapter = childAdapter
        // Keeps the nested list from scrolling by itself; item clicks still reach the child views.
        recyclerView.suppressLayout(true)
        childAdapter.setList(item.list)
        if (selectMode) {
            childAdapter.setOnItemClickListener { adapter, view, position ->
                toggleChildCheck(childAdapter, this, holder, adapter, view, position)
            }
        } else {
            // Clearing the listener matters because the child adapter is new on each bind, and
            // select-mode clicks must not toggle anything.
            childAdapter.setOnItemClickListener(null)
        }
    }

}
