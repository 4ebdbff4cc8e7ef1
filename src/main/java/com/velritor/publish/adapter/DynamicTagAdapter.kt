/*
 * Shows tags grouped into sections, with a header row per section and a tag row for each item. Tag
 * rows take their selected state from the item and their style from whether it is a class tag.
 * Header rows append a count from one of two shared fields, which updateCounts replaces before
 * redrawing every row.
 */
package com.velritor.publish.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res2.DrawableIds
import app.res2.IdRes
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.dynamic.TagItem

class DynamicTagAdapter (
    normalLayout: Int,
    headerLayout:Int,
    data: MutableList<TagItem>?,
) : BaseSectionQuickAdapter<TagItem, BaseViewHolder>(headerLayout,data)  {
    init {
        setNormalLayout(normalLayout)
    }

    /**
     * Count shown in every header except the one at position 0.
     */
    var count = 0
    var firstCount = 0 // shown in the header at position 0
    override fun convert(holder: BaseViewHolder, item: TagItem) {
        val tvTag = holder.getView<TextView>(IdRes.tv_label)
        // The selected state drives the selector background used for tags that are not class tags.
        tvTag.isSelected = item.isChecked
        tvTag.text = item.title

        // Class tags get a fixed stroked background and the second topic icon, and other tags get
        // the selector background and the plain topic icon. The icon is placed on the left at its
        // intrinsic size.
        if (item.isClass) {
            tvTag.background = ContextCompat.getDrawable(context, DrawableIds.stroke1_ff9a09_solid_ffeacb)
            tvTag.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.d_topic2
                ), null, null, null
            )
        } else {
            tvTag.background = ContextCompat.getDrawable(context, DrawableIds.selector_tag)
            tvTag.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.d_topic
                ), null, null, null
            )
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: TagItem) {
        // For example, with title "Hot", firstCount 5 and count 2, the first header reads "Hot
        // (5)" and any later header reads "Hot (2)".
        helper.setText(
            IdRes.tv_head,
            if (helper.layoutPosition == 0) "${item.title} (${firstCount})" else "${item.title} (${count})"
        )
    }

    /**
     * Headers read the counts only while binding, so every row is refreshed to show the new
     * values.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCounts(count: Int, firstCount: Int) {
        this.count = count
        this.firstCount = firstCount
        notifyDataSetChanged()
    }

}
