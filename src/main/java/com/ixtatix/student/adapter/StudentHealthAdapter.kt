/*
 * Pages health records through LoadMoreModule and draws each one as a row with an update-time
 * label, an optional select icon and a nested two-column grid. The grid lists physical-exam
 * entries and then fitness-test entries from StudentListBuilder, each group led by its own header
 * item. editMode, switched by setEditMode, shows the select icons and lets taps inside the inner
 * grid flip the row's isChecked flag.
 */
package com.ixtatix.student.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.student.StudentListBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.ixtatix.student.databinding.ItemStudentHealthBinding
import com.ixtatix.student.utils.StudentUtils

class StudentHealthAdapter :
    BaseQuickAdapter<StudentHealthListItem, BaseDataBindingHolder<ItemStudentHealthBinding>>(
        LayoutIds.item_student_health), LoadMoreModule {


    //是否处于编辑状态
    private var editMode = false

    override fun convert(
        holder: BaseDataBindingHolder<ItemStudentHealthBinding>,
        item: StudentHealthListItem
    ) {
        val binding = holder.dataBinding
        if (binding != null) {

            val item_rv = holder.getView<RecyclerView>(ViewIds.item_rv)

            // dayTime is turned into display text by StudentUtils.formatUpdateTime.
            binding.actionText.text = StudentUtils.formatUpdateTime(item.dayTime)

            // The icon is hidden outside edit mode, but its selected state below is still set from
            // isChecked on every bind.
            holder.setGone(ViewIds.iv_select, !editMode)

            val iv = holder.getView<AppCompatImageView>(ViewIds.iv_select)

            iv.isSelected = item.isChecked

            //处理健康档案
            val listData = ArrayList<StudentBaseItem>().apply {
                //体检档案
                add(StudentBaseItem("体检档案", "", 2, 0))
                // The second argument picks the group: 1 fills the entries after the first header,
                // and 2 fills those after the second.
                addAll(StudentListBuilder.buildHealthDetailItems(item, 1))

                //体测档案
                add(StudentBaseItem("体测档案", "", 2, 0))
                addAll(StudentListBuilder.buildHealthDetailItems(item, 2))
            }

            // The inner adapter, its layout manager and its click listener are all rebuilt on
            // every bind of the row.
            val child = StudentHealthChildAdapter()

            // Two columns, with vertical scrolling turned off so only the outer list scrolls.
            item_rv.layoutManager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }


            item_rv.isNestedScrollingEnabled = false
            // The span lookup reads listData from this bind; in this two-column grid, span 2 fills
            // a row and span 1 takes half of it.
            child.setGridSpanSizeLookup { gridLayoutManager: GridLayoutManager?, itemType: Int, position: Int ->
                listData[position].span
            }

            item_rv.adapter = child
            // Suppressing layout also blocks scrolling of the inner list, so it behaves as a fixed
            // block inside the row.
            item_rv.suppressLayout(true)
            child.setList(listData)


            // A tap anywhere in the inner grid toggles this outer row's check while in edit
            // mode.
            child.setOnItemClickListener { adapter, view, position ->
                if (!editMode) return@setOnItemClickListener

                // The flag is flipped on the shared item object, and then only this row is
                // rebound. layoutPosition is read when the tap happens, so it still points at the
                // right row if rows above have moved.
                item.isChecked = !item.isChecked
                notifyItemChanged(holder.layoutPosition)
            }
            binding.executePendingBindings()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(edit: Boolean) {
        this.editMode = edit
        // Every row is rebound because both the icon's visibility and whether grid taps toggle the
        // check depend on editMode.
        notifyDataSetChanged()
    }
}
