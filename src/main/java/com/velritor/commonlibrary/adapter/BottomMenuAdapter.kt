/*
 * Binds each bottom-menu entry's title into a text row and picks its text color, keeping the row's
 * first colors so a recycled row can return to them after showing a red entry.
 */
package com.velritor.commonlibrary.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.BottomMenuItem

class BottomMenuAdapter(@JvmField val highlightDelete: Boolean = true) : BaseQuickAdapter<BottomMenuItem, BaseViewHolder>(
    R.layout.item_bottom_menu) {
    override fun convert(holder: BaseViewHolder, item: BottomMenuItem) {
        holder.setText(R.id.tv_menu, item.title)
        val tvMenu = holder.getView<TextView>(R.id.tv_menu)
        // The first bind stores the TextView's starting colors under a view tag, and later binds
        // reuse that tag, because textColors may by then hold the red set on an earlier bind.
        val defaultColors = (tvMenu.getTag(R.id.tv_menu) as? ColorStateList)
            ?: tvMenu.textColors.also { tvMenu.setTag(R.id.tv_menu, it) }
        // Entries whose title contains "删除" (delete) are shown in red
        if (highlightDelete && item.title.contains("删除"))
            holder.setTextColor(R.id.tv_menu, ContextCompat.getColor(context, R.color.color_C71515))
        else
            tvMenu.setTextColor(defaultColors)
    }
}
