/*
 * Binds each TagItem to an item_topics row through data binding, with load-more support. The cover
 * comes from coverUrl, or from the bundled banner drawable when that URL is null or empty.
 */
package com.velritor.dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.dynamic.R
import com.velritor.dynamic.databinding.ItemTopicsBinding
import app.adapter.ImageUtils

class AllTopicsAdapter :
    BaseQuickAdapter<TagItem, BaseDataBindingHolder<ItemTopicsBinding>>(R.layout.item_topics),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemTopicsBinding>, item: TagItem) {
        val dataBinding = holder.dataBinding
        dataBinding?.setTagItem(item)

        if (item.coverUrl.isNullOrEmpty()) {
            ImageUtils.setImageResource(holder.getView<ImageView>(R.id.iv_cover), R.drawable.icon_banner)
        } else {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.iv_cover), item.coverUrl)
        }
        // Flushes the binding right away so the row shows this item in the current bind pass
        // instead of on the next frame.
        dataBinding?.executePendingBindings()
    }
}
