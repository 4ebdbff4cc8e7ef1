/*
 * Renders one school with its logo and name. A school whose isShow is set gets a stroke around the
 * logo and an accent colour on its name; it serves as the nested list in SelectSchoolAdapter.
 */
package com.ixtatix.organization.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velritor.commonlibrary.model.entity.organization.SchoolChildren
import com.ixtatix.organization.R
import app.common.ImageLoader
import me.hgj.jetpackmvvm.ext.util.dp2px

class SelectSchoolChildAdapter :
    BaseQuickAdapter<SchoolChildren, BaseViewHolder>(R.layout.item_school) {
    override fun convert(holder: BaseViewHolder, item: SchoolChildren) {
        val headView = holder.getView<ShapeableImageView>(R.id.iv_head)
        val nameView = holder.getView<TextView>(R.id.tv_name)

        ImageLoader.loadWithBackground(
            item.logoUrl, headView, R.drawable.ic_family
        )

        // The stroke width is set inside the colour choice, so one isShow check decides both. The
        // 0 width on the other branch resets recycled rows.
        nameView.setTextColor(
            ContextCompat.getColor(
                context, if (item.isShow) {
                    // dp2px scales by screen density; for example, 2 dp becomes 6 px at density 3.
                    headView.strokeWidth = context.dp2px(2).toFloat()
                    R.color.color_4880FF
                } else {
                    headView.strokeWidth = context.dp2px(0).toFloat()
                    R.color.color_191F25
                }
            )
        )
        holder.setText(R.id.tv_name, item.schoolName)
    }
}
