/*
 * Draws one honour entry cell whose look depends on two constructor flags. selectable shows the
 * select icon and hides ViewIds.iv, and showGroup shows the group view. The cover image is loaded
 * through ImageUtils.
 */
package com.ixtatix.student.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.ImageUtils
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.HonourItem

class StudentHonorChildAdapter(private val selectable: Boolean, private var showGroup: Boolean) : BaseQuickAdapter<HonourItem, BaseViewHolder>(LayoutIds.item_student_job_child) {

    override fun convert(holder: BaseViewHolder, item: HonourItem) {
        // selectable toggles two views in opposite directions: when it is true the select icon
        // shows and ViewIds.iv is gone, and when it is false the reverse. createTime is shown as
        // given, with no formatting.
        holder.setGone(ViewIds.iv_select, !selectable )
            .setText(ViewIds.tv_job, item.title)
            .setText(ViewIds.tv, item.createTime)
            .setGone(ViewIds.group, !showGroup )
            .setGone(ViewIds.iv, selectable)

        val iv = holder.getView<ImageView>(ViewIds.iv_cover)
        ImageUtils.loadImage(iv, item.cover)

        val iv_select = holder.getView<AppCompatImageView>(ViewIds.iv_select)
        // The selected state is reset on every bind, so a recycled cell never keeps the previous
        // item's check.
        iv_select.isSelected = item.isChecked
    }
}
