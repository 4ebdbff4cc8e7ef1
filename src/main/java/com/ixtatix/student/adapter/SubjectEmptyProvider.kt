/*
 * Binds the subject section's empty-state row: it shows a placeholder image and hides the prompt
 * text, reading nothing from the item it is given.
 */
package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentSubjectHomeItem

class SubjectEmptyProvider(val type:Int,val layout:Int):BaseItemProvider<StudentSubjectHomeItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentSubjectHomeItem) {
        helper.setImageResource(ViewIds.iv_empty,DrawableResources.empty_subject_h)
            .setGone(ViewIds.tv_empty,true)
    }
}
