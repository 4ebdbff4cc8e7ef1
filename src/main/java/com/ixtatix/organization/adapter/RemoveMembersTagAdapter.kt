/*
 * Shows only the label of each FamilyUndockInfo group in the tag layout, leaving out the parents
 * the group holds.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyUndockInfo
import com.ixtatix.organization.R

class RemoveMembersTagAdapter :
    BaseQuickAdapter<FamilyUndockInfo, BaseViewHolder>(R.layout.item_parents_students_tag) {
    override fun convert(holder: BaseViewHolder, item: FamilyUndockInfo) {
        holder.setText(R.id.tv_tag, item.str)
    }

}
