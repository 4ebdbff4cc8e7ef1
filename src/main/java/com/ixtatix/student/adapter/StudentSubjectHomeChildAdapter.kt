/*
 * Binds flat student rows of two view types. Type 2 shows a plain title. Type 3 shows the title
 * followed by either the item's value in one color or a fallback in another.
 */
package com.ixtatix.student.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import app.common.SpanBuilder
import app.resources2.ColorRes
import app.resources2.LayoutIds
import app.resources2.ViewIds

class StudentSubjectHomeChildAdapter :
    BaseMultiItemQuickAdapter<StudentBaseItem, BaseViewHolder>() {

    init {
        addItemType(2, LayoutIds.item_subject)
        addItemType(3, LayoutIds.item_student2)
    }

    override fun convert(holder: BaseViewHolder, item: StudentBaseItem) {
        // Dispatches on the registered view type, which is separate from item.type used below.
        when (holder.itemViewType) {
            2 -> {
                holder.setText(ViewIds.tv_title, item.title)
            }
            3 -> {
                holder.setText(
                    ViewIds.title,
                    SpanBuilder.of(item.title).setText(
                        item.value.let {
                            // With a value of "90" the row shows the title followed by
                            // valueNoNull. With a null or empty value it shows nothing when
                            // item.type is 2, and "待评" otherwise.
                            if (!it.isNullOrEmpty()) {
                                item.valueNoNull
                            } else {
                                if (item.type == 2) "" else "待评"
                            }
                        }).foregroundColor(
                        ContextCompat.getColor(
                            context,
                            item.value.let {
                                // The color follows the same emptiness test: color_079AAD for a
                                // real value and color_FF9D1F for the fallback.
                                if (!it.isNullOrEmpty()) ColorRes.color_079AAD else ColorRes.color_FF9D1F
                            }
                        )
                    ).build()
                )
            }
        }
    }

}
