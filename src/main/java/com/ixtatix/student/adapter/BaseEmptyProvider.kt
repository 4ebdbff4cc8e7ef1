/*
 * Binds the base archive section's empty-state row with a placeholder image and a fixed prompt
 * text. The StudentBaseListItem passed in is ignored, so the row is the same for any data.
 */
package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem

class BaseEmptyProvider(val type:Int,val layout:Int):BaseItemProvider<StudentBaseListItem>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: StudentBaseListItem) {
        helper.setImageResource(ViewIds.iv_empty,DrawableResources.empty_base_h)
            .setText(ViewIds.tv_empty,"快去添加基础档案吧～")
    }
}
