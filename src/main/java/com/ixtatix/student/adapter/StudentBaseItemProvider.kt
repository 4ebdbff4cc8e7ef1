/*
 * Binds one title-and-value row of a student base record, with the view type and layout chosen by
 * the caller.
 */
package com.ixtatix.student.adapter

import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class StudentBaseItemProvider(val type:Int, val layout:Int): BaseItemProvider<StudentBaseItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {
        // The view v is hidden only for the row at layout position 3 and shown at every other
        // position.
        helper.setText(ViewIds.title,item.title)
            .setText(ViewIds.tv_selected,item.valueNoNull)
            .setGone(ViewIds.v,helper.layoutPosition == 3)
    }
}
