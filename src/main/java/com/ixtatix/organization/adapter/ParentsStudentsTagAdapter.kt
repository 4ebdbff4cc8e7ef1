/*
 * Shows only the label of each ChildrenData group in the tag layout, leaving out the children the
 * group holds.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.ChildrenData
import com.ixtatix.organization.R

class ParentsStudentsTagAdapter :
    BaseQuickAdapter<ChildrenData, BaseViewHolder>(R.layout.item_parents_students_tag) {
    override fun convert(holder: BaseViewHolder, item: ChildrenData) {
        holder.setText(R.id.tv_tag, item.str)
    }

}
