/*
 * Binds an honour-archive row from a HonourList2: the item's createTime goes into the time view,
 * next to a fixed label and a fixed cover drawable, each set through one chain on the holder.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.HonourList2
import app.resources2.DrawableResources
import app.resources2.ViewIds

class HonourArchiveProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<HonourList2>() {

    override fun convert(helper: BaseViewHolder, item: HonourList2) {
        helper.setText(ViewIds.tv_time, item.createTime)
            .setText(ViewIds.tv, "荣誉档案")
            .setImageResource(ViewIds.iv_cover, DrawableResources.home_honor_cover)
    }

}
