/*
 * Lists JobItem entries, showing only each job's name in its row.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.JobItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

class JobItemChildAdapter: BaseQuickAdapter<JobItem, BaseViewHolder>(LayoutIds.item_student_job_home_child) {
    override fun convert(holder: BaseViewHolder, item: JobItem) {
        holder.setText(ViewIds.tv_job, item.jobName)
    }
}
