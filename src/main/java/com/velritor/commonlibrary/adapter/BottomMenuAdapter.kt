package com.velritor.commonlibrary.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.BottomMenuItem

class BottomMenuAdapter(@JvmField val highlightDelete: Boolean = true) : BaseQuickAdapter<BottomMenuItem, BaseViewHolder>(
    R.layout.item_bottom_menu) {
    override fun convert(holder: BaseViewHolder, item: BottomMenuItem) {
        holder.setText(R.id.tv_menu, item.title)
        // Entries whose title contains "删除" (delete) are shown in red
        if (highlightDelete && item.title.contains("删除"))
            holder.setTextColor(R.id.tv_menu, ContextCompat.getColor(context, R.color.color_C71515))
    }
}
