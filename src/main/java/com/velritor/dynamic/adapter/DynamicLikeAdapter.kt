/*
 * Shows each DynamicLikeItem's name in the name view of an item_dynamic_like row.
 */
package com.velritor.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.dynamic.DynamicLikeItem
import com.velritor.dynamic.R

class DynamicLikeAdapter() :
    BaseQuickAdapter<DynamicLikeItem, BaseViewHolder>(R.layout.item_dynamic_like) {
    override fun convert(holder: BaseViewHolder, item: DynamicLikeItem) {
        holder.setText(R.id.name, item.name)
    }
}
