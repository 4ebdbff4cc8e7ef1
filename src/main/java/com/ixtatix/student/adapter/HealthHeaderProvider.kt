/*
 * Binds the health section's header row, showing a fixed label and cover image with the first
 * entry's title as the time text.
 */
package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class HealthHeaderProvider(val type:Int,val layout:Int):BaseItemProvider<List<StudentBaseItem>>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: List<StudentBaseItem>) {
        // An empty list makes item[0] throw.
        helper.setText(ViewIds.tv_time,item[0].title)
            .setText(ViewIds.tv,"健康档案")
            .setImageResource(ViewIds.iv_cover,DrawableResources.home_health_cover)
    }
}
