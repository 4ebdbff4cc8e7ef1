/*
 * Binds a row showing up to two semesters of job entries. The first StudentJobItem fills the top
 * heading and nested list, and the second, when present, fills the bottom ones. Each list gets its
 * own new JobItemChildAdapter. Because rows are recycled, the single-entry branch clears the
 * bottom heading and adapter, so an earlier binding's second semester does not stay on screen.
 * ArchiveViewHelper then sets the background with the value 6.
 */
package com.ixtatix.student.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import com.ixtatix.student.utils.ArchiveViewHelper
import app.resources2.ViewIds

class JobSemesterProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<List<StudentJobItem>>() {

    override fun convert(helper: BaseViewHolder, item: List<StudentJobItem>) {
        helper.setText(ViewIds.tv_semester_one, item[0].time)
        val topAdapter = JobItemChildAdapter()
        val topRv = helper.getView<RecyclerView>(ViewIds.rv_subject_top_page)
        // Nested scrolling is turned off so the inner list does not scroll separately inside the
        // outer list.
        topRv.isNestedScrollingEnabled = false
        topRv.adapter = topAdapter
        topAdapter.setList(item[0].list)
        // Only indices 0 and 1 are read: entries after the second are ignored, and an empty list
        // has already thrown at item[0].
        if (item.size > 1) {
            helper.setText(ViewIds.tv_semester_two, item[1].time)
            val rv = helper.getView<RecyclerView>(ViewIds.rv_subject_bottom_page)
            val itemAdapter = JobItemChildAdapter()
            rv.isNestedScrollingEnabled = false
            rv.adapter = itemAdapter
            itemAdapter.setList(item[1].list)
        } else {
            helper.setText(ViewIds.tv_semester_two, "")
            helper.getView<RecyclerView>(ViewIds.rv_subject_bottom_page).adapter = null
        }

        val bgView = helper.getViewOrNull<View>(ViewIds.v_bg)
        ArchiveViewHelper.setItemBackground(bgView, helper, getAdapter()!!.data.size - 1, 6)
    }
}
