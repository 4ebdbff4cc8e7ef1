/*
 * Shows the feed's empty state with a fixed picture and a fixed prompt; no field of the item is
 * read, so every item of this view type looks the same.
 */
package com.velritor.commonlibrary.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem

class DynamicEmptyProvider(override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<DynamicListItem>() {

    override fun convert(helper: BaseViewHolder, item: DynamicListItem) {
        helper.setImageResource(R.id.iv_empty, R.drawable.empty_dynamic_h)
            .setText(R.id.tv_empty, "快去分享动态足迹吧～")
    }
}
