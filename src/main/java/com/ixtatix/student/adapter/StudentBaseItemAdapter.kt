/*
 * Draws one title and value cell for the student base-info grid, using the same empty-value rule
 * as the health grid's value cells.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class StudentBaseItemAdapter : BaseQuickAdapter<StudentBaseItem, BaseViewHolder>(LayoutIds.item_student) {

    override fun convert(holder: BaseViewHolder, item: StudentBaseItem) {

        // An empty or null value shows a blank when type is 2 and the fixed placeholder text for
        // other types. For example, type 1 with value "" shows the placeholder, and type 2 with
        // value "" shows nothing.
        holder.setText(
            ViewIds.tv,
            if (item.value.isNullOrEmpty()) if (item.type == 2) "" else "暂无" else item.valueNoNull
        ).setText(ViewIds.title, item.title)
    }

}
