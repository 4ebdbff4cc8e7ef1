/*
 * Groups schools under labels, each group holding a nested SelectSchoolChildAdapter list, and
 * keeps one selection across all groups in selectedSchoolId. Each bind re-derives every school's
 * isShow from that id. A tap toggles the selection, redraws the whole outer list so every group
 * refreshes its highlight, and then passes the tapped id and its new state to the listener, if one
 * is set.
 */
package com.ixtatix.organization.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.SchoolItem
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.organization.R
import listener.SchoolSelectionListener

class SelectSchoolAdapter : BaseQuickAdapter<SchoolItem, BaseViewHolder>(R.layout.item_select_school) {

    /**
     * An empty value means no school is selected. It can be set from outside, and the change takes
     * effect on the next bind.
     */
    var selectedSchoolId: String = ""
    /**
     * The name and url keep the last tapped school even after it is deselected.
     */
    var selectedSchoolName: String = ""
        private set
    var selectedSchoolUrl: String = ""
        private set
    private var selectionListener: SchoolSelectionListener? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: SchoolItem) {
        holder.setText(R.id.tv_count, item.str)

        val rv = holder.getView<RecyclerView>(R.id.child_rv)
        val adapter = SelectSchoolChildAdapter()
        rv.adapter = adapter
        rv.isNestedScrollingEnabled = false
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                rv.context,
                rv.resources.getDimension(R.dimen.dp_1).toInt(),
                0,
                rv.resources.getDimension(R.dimen.dp_16).toInt(),
                0,
                false,
                false,
            )
        }
        // 从头到尾更新所有数据
        item.school?.forEach { info ->
            info.isShow = info.schoolId == selectedSchoolId
        }
        adapter.setList(item.school)

        // Tapping the highlighted school clears the id, and tapping any other school sets it. For
        // example, selecting A and then tapping B moves the id to B, and tapping B again empties
        // it.
        adapter.setOnItemClickListener { _, _, position ->
            selectedSchoolId = if(adapter.getItem(position).isShow) "" else adapter.getItem(position).schoolId
            selectedSchoolName = adapter.getItem(position).schoolName
            selectedSchoolUrl = adapter.getItem(position).schoolUrl
            // isShow follows whether an id is now held, so it matches the toggle above.
            adapter.getItem(position).run {
                isShow = selectedSchoolId.isNotEmpty()
            }
            // A full redraw rebuilds every nested list, which clears the highlight from a school
            // in another group when a new one is picked.
            notifyDataSetChanged()

            // 触发回调
            selectionListener?.onSchoolSelected(adapter.getItem(position).schoolId, adapter.getItem(position).isShow)
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setSelectionListener(onItemClickListener: SchoolSelectionListener) {
        selectionListener = onItemClickListener
    }
}
