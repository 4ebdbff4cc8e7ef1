/*
 * Fills the placeholder row for job data with a fixed empty-state image and prompt text; the list
 * it receives is not read, so an empty list binds without error.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import app.resources2.DrawableResources
import app.resources2.ViewIds

class JobEmptyProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<List<StudentJobItem>>() {

    override fun convert(helper: BaseViewHolder, item: List<StudentJobItem>) {
        helper.setImageResource(ViewIds.iv_empty, DrawableResources.empty_job_h)
            .setText(ViewIds.tv_empty, "快去添加职务档案吧～")
    }
}
