/*
 * Binds a subject selection row: the title comes from the item, and a nested checkbox list is
 * filled with subjectList on each bind.
 */
package com.ixtatix.student.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.student.StudentItemBuilder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class SubjectSelectProvider(val type:Int, val layout:Int): BaseItemProvider<StudentBaseItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    /**
     * Built once per provider, so every bind shows the same SubjectSelectItem objects, and checks
     * stored in their isSelect survive rebinding.
     */
    val subjectList = StudentItemBuilder.buildSubjectSelectItems()

    override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {
        helper.setText(ViewIds.tv_title,item.title)

        val rv = helper.getView<RecyclerView>(ViewIds.rv_cb)
        rv.apply {
            adapter = subjectCbAdapter
            isNestedScrollingEnabled = false
        }
        subjectCbAdapter.setList(subjectList)
    }
}
