/*
 * Draws topic labels as tag chips and marks the one whose name equals the current child's class
 * name with its own background and leading icon.
 */
package com.velritor.commonlibrary.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.template.TemplateChildren
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.widget.DrawableTextView

class DynamicLabelAdapter :
    BaseQuickAdapter<TemplateChildren, BaseViewHolder>(R.layout.item_topic_tag) {

    override fun convert(holder: BaseViewHolder, item: TemplateChildren) {
        holder.setText(R.id.tv_label, item.name)
        val view = holder.getView<DrawableTextView>(R.id.tv_label)
        // The child is fetched again on each bind rather than held by the adapter, so every row
        // compares against the same stored value at bind time.
        val childItem = AppKvStore.getChildItemOrLogin()
        // The label matching the current child's class is highlighted
        if (item.name == childItem.className) {
            // Both branches set the background and the left compound drawable together, so a
            // recycled chip that was highlighted is fully reset when it shows another label.
            view.background =
                ContextCompat.getDrawable(context, R.drawable.stroke1_ff9a09_solid_fff)
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.d_topic2),
                null,
                null,
                null
            )
        } else {
            view.background = ContextCompat.getDrawable(context,
                R.drawable.selector_tag)
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.d_topic),
                null,
                null,
                null
            )
        }
    }
}
