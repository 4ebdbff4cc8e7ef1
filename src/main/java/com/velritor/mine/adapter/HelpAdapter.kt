/*
 * Shows each HelpInfo as an item_help row and writes only its title into tv_help.
 */
package com.velritor.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.HelpInfo
import com.velritor.mine.R

class HelpAdapter : BaseQuickAdapter<HelpInfo, BaseViewHolder>(R.layout.item_help) {
    override fun convert(holder: BaseViewHolder, item: HelpInfo) {
        holder.setText(R.id.tv_help,item.title)
    }
}
