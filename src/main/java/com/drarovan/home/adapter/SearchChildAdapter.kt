/*
 * Binds search-result child rows via data binding: convert sets the row's item variable, loads the
 * avatar into the view with id iv_head found through the holder, then flushes pending bindings.
 */
package com.drarovan.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.drarovan.home.IdRes
import com.drarovan.home.LayoutRes
import com.drarovan.home.databinding.ItemSearchChildBinding
import app.adapter.loadAvatar

/**
 * 搜索结果内容
 */
class SearchChildAdapter : BaseQuickAdapter<MyChildItem, BaseDataBindingHolder<ItemSearchChildBinding>>(LayoutRes.item_search_child) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchChildBinding>, item: MyChildItem) {
        val binding = holder.dataBinding
        binding?.apply {
            myChildItem = item

        }

        // Runs even when dataBinding is null; gender 2 passes 4, anything else 3.
        holder.getView<ImageView>(IdRes.iv_head).loadAvatar(item.profile, if (item.gender == 2) 4 else 3)
        binding?.executePendingBindings()
    }
}
