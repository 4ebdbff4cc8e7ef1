/*
 * Binds a job-archive row from a list of StudentJobItem: the first entry's time, a fixed label and
 * a fixed cover drawable. Only item[0] is read, so an empty list throws.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import app.resources2.DrawableResources
import app.resources2.ViewIds

class JobArchiveProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<List<StudentJobItem>>() {

    override fun convert(helper: BaseViewHolder, item: List<StudentJobItem>) {
        helper.setText(ViewIds.tv_time, item[0].time)
            .setText(ViewIds.tv, "职务档案")
            .setImageResource(ViewIds.iv_cover, DrawableResources.home_job_cover)
    }

}
