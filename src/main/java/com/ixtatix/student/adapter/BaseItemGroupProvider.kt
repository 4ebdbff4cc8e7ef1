/*
 * Binds the base archive group row: one StudentBaseListItem is turned into child rows through
 * StudentListBuilder and shown in a nested list, then the row background is styled from its
 * position.
 */
package com.ixtatix.student.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.student.StudentListBuilder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.ixtatix.student.utils.ArchiveViewHelper

class BaseItemGroupProvider(val type:Int, val layout:Int): BaseItemProvider<StudentBaseListItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentBaseListItem) {
        val rv = helper.getView<RecyclerView>(ViewIds.rv_base)
        val itemList = StudentListBuilder.buildStudentInfoItems(item)
        // A new child adapter is created on each bind, replacing whatever adapter the recycled
        // view held before.
        rv.adapter = BaseItemChildAdapter().apply {
            setList(itemList)
        }
        // getAdapter() must be non-null here, so the provider has to be attached to an adapter
        // before it binds.
        ArchiveViewHelper.setItemBackground(helper.getViewOrNull<View>(ViewIds.v_bg),helper,getAdapter()!!.data.size - 1,8)
    }
}
