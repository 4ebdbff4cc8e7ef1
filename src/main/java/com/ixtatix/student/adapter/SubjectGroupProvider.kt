/*
 * Binds one subject group row. The term and subject name fill the header views, and the subject's
 * child items fill a nested grid whose spans come from each item. The row background is then
 * styled from its position and the subject name.
 */
package com.ixtatix.student.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorRes
import app.resources2.ViewIds
import app.student.StudentListBuilder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentSubjectHomeItem
import com.ixtatix.student.utils.ArchiveViewHelper

class SubjectGroupProvider(val type:Int, val layout:Int): BaseItemProvider<StudentSubjectHomeItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentSubjectHomeItem) {
        // Without subjectjson nothing is set, so a recycled row keeps the texts and adapter of
        // whatever it showed before.
        if(item.subjectjson == null){
            return
        }
        helper.setText(ViewIds.tv_semester,item.schoolTerm)
            .setText(ViewIds.title,item.subjectjson?.subjectName)
            .setTextColorRes(ViewIds.title,if(item.subjectjson?.subjectName!!.contains("过程")) ColorRes.colorBlue else ColorRes.color_FF9700)

        val rv = helper.getView<RecyclerView>(ViewIds.rv_subject)
        val list = StudentListBuilder.buildChildSubjectItems(item.subjectjson!!)
        rv.adapter = StudentSubjectHomeChildAdapter().apply {
            setGridSpanSizeLookup { _, _, position ->
                return@setGridSpanSizeLookup list[position].span
            }
            setList(list)
        }

        ArchiveViewHelper.setItemBackground(helper.getViewOrNull<View>(ViewIds.v_bg),helper,getAdapter()!!.data.size - 1,4,item.subjectjson?.subjectName)
    }
}
