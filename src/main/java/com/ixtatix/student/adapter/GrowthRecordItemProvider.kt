/*
 * Supplies a growth-record archive row where only the creation time comes from the item; the label
 * text and cover drawable are fixed.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import app.resources2.DrawableResources
import app.resources2.ViewIds

class GrowthRecordItemProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<ArchiveByChildItem>() {

    override fun convert(helper: BaseViewHolder, item: ArchiveByChildItem) {
        // Only createTime is read from the item; the "成长记录" label and the home_archive_cover image
        // are the same for every row.
        helper.setText(ViewIds.tv_time, item.createTime)
            .setText(ViewIds.tv, "成长记录").setImageResource(ViewIds.iv_cover,
                DrawableResources.home_archive_cover)
    }

}
