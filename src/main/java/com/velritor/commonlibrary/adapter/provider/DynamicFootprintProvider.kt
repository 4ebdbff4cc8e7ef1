/*
 * Renders a card that shows only the item's createTime, next to a fixed title text and a fixed
 * cover drawable; no other field of the item is used.
 */
package com.velritor.commonlibrary.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem

class DynamicFootprintProvider(override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<DynamicListItem>() {

    override fun convert(helper: BaseViewHolder, item: DynamicListItem) {
        helper.setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv, "动态足迹")
            .setImageResource(R.id.iv_cover, R.drawable.home_dynamic_cover)
    }
}
