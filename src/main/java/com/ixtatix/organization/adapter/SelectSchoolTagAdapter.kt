package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.SchoolItem
import com.ixtatix.organization.R

/**
 * Tag strip over the SchoolItem groups; it shows each group's label, not its schools.
 */
class SelectSchoolTagAdapter :
    BaseQuickAdapter<SchoolItem, BaseViewHolder>(R.layout.item_parents_students_tag) {
    override fun convert(holder: BaseViewHolder, item: SchoolItem) {
        holder.setText(R.id.tv_tag, item.str)
    }

}
