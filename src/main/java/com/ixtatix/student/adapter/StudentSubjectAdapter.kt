/*
 * Shows subject cards in a load-more list. Each card binds its selection state and formatted
 * update time. It then fills a nested grid from StudentListBuilder.buildSubjectScoreItems through
 * a new StudentSubjectItemAdapter, whose cell widths come from each built item's span field.
 * Toggling selectMode rebinds every card so the selection indicator appears or disappears.
 */
package com.ixtatix.student.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentSubjectItem
import com.ixtatix.student.databinding.ItemStudentSubjectBinding
import com.ixtatix.student.utils.StudentUtils
import app.student.StudentListBuilder
import app.resources2.LayoutIds
import app.resources2.ViewIds

class StudentSubjectAdapter :
    BaseQuickAdapter<StudentSubjectItem, BaseDataBindingHolder<ItemStudentSubjectBinding>>(LayoutIds.item_student_subject),
    LoadMoreModule {
    /**
     * Read in convert to show or hide iv_select, so setting it triggers a full rebind.
     */
    var selectMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * Only the item at itemPosition matters; the result is its span field, so an item with
         * span 2 takes two grid columns whatever the spanCount.
         */
        fun getSpanSize(
            listData: ArrayList<StudentBaseItem>,
            manager: GridLayoutManager,
            spanCount: Int,
            itemPosition: Int
        ): Int {
            return listData[itemPosition].span
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemStudentSubjectBinding>, item: StudentSubjectItem) {
        holder.dataBinding?.apply {
            // Sets the binding's selected variable from isChecked, and the indicator's isSelected
            // below mirrors the same flag.
            setSelected(item.isChecked)
            actionText.text = StudentUtils.formatUpdateTime(item.updateTime)
            val iv = holder.getView<AppCompatImageView>(ViewIds.iv_select)
            holder.setGone(ViewIds.iv_select, !selectMode)
            iv.isSelected = item.isChecked
            //初始化list
            val listData = StudentListBuilder.buildSubjectScoreItems(item)
            //构建adapter
            val adapter = StudentSubjectItemAdapter()
            // The span lookup captures this bind's listData, so its indices always match the list
            // given to setList further down.
            recyclerView.apply {
                // Disables nested scrolling so the inner grid does not take scroll events from the
                // outer list.
                isNestedScrollingEnabled = false
                //设置列跨度
                adapter.setGridSpanSizeLookup { gridLayoutManager, spanCount, itemPosition ->
                    return@setGridSpanSizeLookup getSpanSize(
                        listData,
                        gridLayoutManager,
                        spanCount,
                        itemPosition
                    )
                }
                //设置adapter
                this.adapter = adapter
                // Suppressing layout keeps the nested grid from scrolling on its own.
                suppressLayout(true)
            }
            //设置数据
            adapter.setList(listData)
            // Applies the binding at once, so a recycled card does not briefly show the previous
            // item's values.
            executePendingBindings()
        }
    }

}
