/*
 * Binds one job name per row. A selection indicator is shown in place of the plain icon when
 * selectMode is on, and the indicator's selected state follows the item's isChecked flag.
 */
package com.ixtatix.student.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.JobItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

class StudentJobChildAdapter(var selectMode: Boolean) :
    BaseQuickAdapter<JobItem, BaseViewHolder>(LayoutIds.item_student_job_child) {
    override fun convert(holder: BaseViewHolder, item: JobItem) {
        // iv_select and iv are mutually exclusive: exactly one of them is visible for either value
        // of selectMode.
        holder.setGone(ViewIds.iv_select, !selectMode)
            .setGone(ViewIds.iv, selectMode)
            .setText(ViewIds.tv_job, item.jobName)
        val iv = holder.getView<AppCompatImageView>(ViewIds.iv_select)
        // The selected state is set even when the indicator is hidden, so it is already correct
        // when select mode is turned on.
        iv.isSelected = item.isChecked
    }
}
