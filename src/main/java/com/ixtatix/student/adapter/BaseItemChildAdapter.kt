/*
 * Lists StudentBaseItem title and value pairs read-only. A null or empty value shows "暂无", except
 * for type 2 items, which show a blank.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

class BaseItemChildAdapter: BaseQuickAdapter<StudentBaseItem, BaseViewHolder>(LayoutIds.item_base_child) {
    override fun convert(holder: BaseViewHolder, item: StudentBaseItem) {
        holder.setText(ViewIds.tv, if (!item.value.isNullOrEmpty()) { item.valueNoNull } else { if (item.type == 2)  "" else  "暂无"} )
            .setText(ViewIds.title, item.title)
    }
}
