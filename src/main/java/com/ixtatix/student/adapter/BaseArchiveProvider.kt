/*
 * Binds the base archive section's header row: the item's creation time sits beside a fixed label
 * and cover image, and the view type and layout from the constructor let the multi-type adapter
 * route this item here.
 */
package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem

class BaseArchiveProvider(val type:Int,val layout:Int):BaseItemProvider<StudentBaseListItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentBaseListItem) {
        helper.setText(ViewIds.tv_time,item.createTime)
            .setText(ViewIds.tv,"基础档案")
            .setImageResource(ViewIds.iv_cover,DrawableResources.home_base_cover)
    }
}
