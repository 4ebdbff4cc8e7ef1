package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentSubjectHomeItem

class SubjectHeaderProvider(val type:Int, val layout:Int):BaseItemProvider<StudentSubjectHomeItem>(){

    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentSubjectHomeItem) {
        // Shows the item's creation time with a fixed title and cover image for the subject
        // archive header.
        helper.setText(ViewIds.tv_time,item.createTime)
            .setText(ViewIds.tv,"学科档案")
            .setImageResource(ViewIds.iv_cover,DrawableResources.home_subject_cover)
    }
}
