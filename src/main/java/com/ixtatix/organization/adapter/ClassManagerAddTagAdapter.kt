/*
 * Shows each ParentNoAdminItem as a tag with only its str field; the item's nested parent list is
 * not read here.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.ParentNoAdminItem
import com.ixtatix.organization.R

class ClassManagerAddTagAdapter : BaseQuickAdapter<ParentNoAdminItem, BaseViewHolder>(
    R.layout.item_parents_students_tag
) {
    override fun convert(holder: BaseViewHolder, item: ParentNoAdminItem) {
        holder.setText(R.id.tv_tag, item.str)
    }

}
