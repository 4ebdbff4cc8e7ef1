/*
 * For each StudentBaseListItem, builds a list of StudentBaseItem fields through StudentListBuilder
 * and shows them in a grid nested inside the row. A new StudentBaseItemAdapter is created on every
 * bind. Each cell's width in grid columns comes from that item's span value.
 */
package com.ixtatix.student.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.resources2.LayoutIds
import app.student.StudentListBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.ixtatix.student.databinding.ItemStudentBaseBinding

class StudentBaseAdapter:BaseQuickAdapter<StudentBaseListItem, BaseDataBindingHolder<ItemStudentBaseBinding>>
    (LayoutIds.item_student_base){

    override fun convert(holder: BaseDataBindingHolder<ItemStudentBaseBinding>, item: StudentBaseListItem) {

        val binding = holder.dataBinding

        if (binding!=null) {
            val listData = StudentListBuilder.buildStudentInfoItems(item)
            val child = StudentBaseItemAdapter()
            val rv = binding.recyclerView
            // Nested scrolling is turned off and layout is suppressed, which also blocks
            // scrolling, so the inner grid does not take scroll gestures from the outer list.
            rv.isNestedScrollingEnabled = false
            // The lookup reads listData captured for this bind; a cell whose span equals the
            // grid's column count fills a whole row.
            child.setGridSpanSizeLookup { gridLayoutManager: GridLayoutManager?, itemType: Int, position: Int ->
                listData[position].span
            }
            rv.adapter = child
            rv.suppressLayout(true)
            child.setList(listData)
            binding.executePendingBindings()
        }
    }
}
