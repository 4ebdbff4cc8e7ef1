/*
 * Shows the chosen tags as plain rows, with the background and left icon picked by whether the tag
 * is a class tag. Unlike a selectable tag row, it sets no selected state, so the look depends only
 * on isClass and the title.
 */
package com.velritor.publish.adapter

import androidx.core.content.ContextCompat
import app.res2.DrawableIds
import app.res2.IdRes
import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.widget.DrawableTextView

class DynamicTagCheckedAdapter :BaseQuickAdapter<TagItem, BaseViewHolder>(LayoutRes.item_topic_tag) {
    override fun convert(holder: BaseViewHolder, item: TagItem) {
        val tvTag = holder.getView<DrawableTextView>(IdRes.tv_label)

        // Class tags use a stroked background with a white fill and the second topic icon, and
        // other tags use the selector background and the plain topic icon.
        if (item.isClass) {
            tvTag.background = ContextCompat.getDrawable(context,DrawableIds.stroke1_ff9a09_solid_fff)
            tvTag.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.d_topic2
                ), null, null, null
            )
        } else {
            tvTag.background = ContextCompat.getDrawable(context,DrawableIds.selector_tag)
            tvTag.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.d_topic
                ), null, null, null
            )
        }
        // The title is set after the drawables, and setting it does not change the background or
        // icon.
        holder.setText(IdRes.tv_label,item.title)
    }
}
