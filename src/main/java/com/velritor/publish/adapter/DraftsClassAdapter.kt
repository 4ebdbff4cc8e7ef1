/*
 * Binds draft entries to a load-more list row, showing cover, draft title and creation time. It
 * then sets the margins of a spacer view from whether the row's position is odd or even.
 */
package com.velritor.publish.adapter

import android.view.View
import app.adapter.ImageUtils
import app.common.ViewMarginUtil
import app.res2.IdRes
import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.MySendItem
import me.hgj.jetpackmvvm.ext.util.dp2px

class DraftsClassAdapter : BaseQuickAdapter<MySendItem, BaseViewHolder>(LayoutRes.item_drafts),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MySendItem) {
        ImageUtils.loadImage(holder.getView(IdRes.iv_cover), item.cover)
        holder.setText(IdRes.tv_title, item.draftsTitle)
            .setText(IdRes.tv_time,item.create_time)
        var marginView = holder.getView<View>(IdRes.view)
        // Odd positions get a 16dp right margin and even positions none; for example, position 3
        // gives 3 % 2 == 1 and a right margin of 16dp, while position 2 gets 0. The top margin is
        // 8dp and the bottom margin 16dp in both cases.
        if (holder.layoutPosition % 2 == 1) {
            // dp2px scales the dp value for this context's display, and toInt truncates any
            // fractional pixel.
            ViewMarginUtil.setMargins(marginView, 0, dp2px( context,8).toInt(), dp2px( context,16).toInt(),
               dp2px( context,16).toInt()
            )
        } else {
            ViewMarginUtil.setMargins(marginView, 0, dp2px( context,8).toInt(), 0,
                dp2px( context,16).toInt()
            )
        }


    }
}
