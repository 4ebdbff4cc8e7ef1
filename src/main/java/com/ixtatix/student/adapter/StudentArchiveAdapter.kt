/*
 * Lists a child's archive entries and supports paging through LoadMoreModule. Each row shows a
 * reformatted creation time, a tag whose background depends on item.type, and a select icon that
 * is visible only in edit mode. The icon's selected state mirrors item.isChecked, and setEditMode
 * rebinds every row so all icons appear or hide together.
 */
package com.ixtatix.student.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.common.DateUtil
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.ixtatix.student.databinding.ItemStudentArchiveBinding

class StudentArchiveAdapter : BaseQuickAdapter<ArchiveByChildItem, BaseDataBindingHolder<ItemStudentArchiveBinding>>(LayoutIds.item_student_archive), LoadMoreModule {

    /**
     * Shared by all rows and read on every convert call; change it only through setEditMode so
     * visible rows get redrawn.
     */
    private var editMode = false

    override fun convert(holder: BaseDataBindingHolder<ItemStudentArchiveBinding>, item: ArchiveByChildItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            // createTime is parsed and then formatted again with DateUtil.dateFormat(); how
            // unparseable text is handled depends on DateUtil.
            val time = DateUtil.parseDate(item.createTime).let { DateUtil.formatDate(it, DateUtil.dateFormat()) }
            holder.setGone(ViewIds.iv_select, !editMode)
                .setText(ViewIds.tv_time, time)

            val iv = holder.getView<AppCompatImageView>(ViewIds.iv_select)
            // The selected state is set even while the icon is hidden, so it is already correct
            // when edit mode turns on.
            iv.isSelected = item.isChecked
            binding.setArchiveItem(item)

            // Only the exact string "3" gets the orange tag; any other type value, including null,
            // gets the blue one.
            if (item.type == "3") {
                holder.getView<TextView>(ViewIds.tv_tag).background = ContextCompat.getDrawable(context, DrawableResources.icon_tag_orange)
            } else {
                holder.getView<TextView>(ViewIds.tv_tag).background = ContextCompat.getDrawable(context, DrawableResources.icon_tag_blue)
            }

            binding.executePendingBindings()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(edit: Boolean) {
        this.editMode = edit
        // A full refresh is needed because the select icon's visibility in every bound row depends
        // on editMode.
        notifyDataSetChanged()
    }

    fun getEditMode(): Boolean {
        return editMode
    }
}
