/*
 * Binds the nested score grid inside a subject card, using three view types. Type 1 is a section
 * header whose icon and margin depend on whether its title contains "过程". Type 2 is a plain title.
 * Type 3 is a title followed by a colored value, or by a fallback when the value is empty.
 */
package com.ixtatix.student.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import me.hgj.jetpackmvvm.ext.util.dp2px
import app.common.SpanBuilder
import app.common.ViewMarginUtil
import app.resources2.ColorRes
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.ViewIds

class StudentSubjectItemAdapter : BaseMultiItemQuickAdapter<StudentBaseItem, BaseViewHolder>() {

    init {
        addItemType(1, LayoutIds.item_subject_header)
        addItemType(2, LayoutIds.item_subject)
        addItemType(3, LayoutIds.item_student2)
    }

    override fun convert(holder: BaseViewHolder, item: StudentBaseItem) {
        // Branches on the view type registered in init; item.type is a separate field and only
        // affects the type 3 fallback.
        when (holder.itemViewType) {
            1 -> {
                // In header rows the value field carries the semester text rather than a score.
                holder.setText(ViewIds.tv_title, item.title).setText(ViewIds.tv_semester, item.value)
                val iv = holder.getView<AppCompatImageView>(ViewIds.iv)
                // Both branches set margins explicitly, because a recycled header may still carry
                // the 16dp margin from an earlier binding.
                if (item.title.contains("过程")) {
                    ViewMarginUtil.setMargins(iv, 0, 0, 0, 0)
                    iv.setImageResource(DrawableResources.ic_subject_t)
                } else {
                    // Only the second margin argument is non-zero, at 16dp converted to pixels for
                    // the current display.
                    ViewMarginUtil.setMargins(iv, 0, context.dp2px(16), 0, 0)
                    iv.setImageResource(DrawableResources.ic_subject_b)
                }
            }
            2 -> {
                holder.setText(ViewIds.tv_title, item.title)
            }
            3 -> {
                holder.setText(
                    ViewIds.title,
                    SpanBuilder.of(item.title).setText(
                        item.value.let {
                            // An empty value shows nothing for item.type 2 and "待评" for any other
                            // type; a non-empty value shows valueNoNull.
                            if (!it.isNullOrEmpty()) {
                                item.valueNoNull
                            } else {
                                if (item.type == 2) "" else "待评"
                            }
                        }).foregroundColor(
                        ContextCompat.getColor(
                            context,
                            item.value.let { if (!it.isNullOrEmpty()) ColorRes.color_079AAD else ColorRes.color_FF9D1F }
                        )
                    ).build()
                )
            }
        }
    }
}
