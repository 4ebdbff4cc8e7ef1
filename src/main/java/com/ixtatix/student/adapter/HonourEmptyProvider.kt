/*
 * Fills the placeholder row for honour data with a fixed empty-state image and prompt text; the
 * HonourList2 item is received but none of its fields are read.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.HonourList2
import app.resources2.DrawableResources
import app.resources2.ViewIds

class HonourEmptyProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<HonourList2>() {

    override fun convert(helper: BaseViewHolder, item: HonourList2) {
        helper.setImageResource(ViewIds.iv_empty, DrawableResources.empty_honor_h)
            .setText(ViewIds.tv_empty, "快去记录荣誉档案吧～")
    }
}
