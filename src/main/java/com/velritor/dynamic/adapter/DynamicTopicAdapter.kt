/*
 * Lists TagItem entries as item_topic_tag rows, writing each title into the tv_label view.
 */
package com.velritor.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.dynamic.R

class DynamicTopicAdapter : BaseQuickAdapter<TagItem, BaseViewHolder>(R.layout.item_topic_tag) {
    override fun convert(holder: BaseViewHolder, item: TagItem) {
        holder.setText(R.id.tv_label, item.title)
    }
}
