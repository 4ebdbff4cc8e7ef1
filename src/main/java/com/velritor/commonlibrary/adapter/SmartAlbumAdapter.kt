/*
 * Renders smart album entries by passing each item to the generated binding of item_smart_album.
 */
package com.velritor.commonlibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.databinding.ItemSmartAlbumBinding
import com.velritor.commonlibrary.model.entity.album.SmartAlbumItem

class SmartAlbumAdapter : BaseQuickAdapter<SmartAlbumItem,
        BaseDataBindingHolder<ItemSmartAlbumBinding>>(
    R.layout.item_smart_album) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSmartAlbumBinding>,
        item: SmartAlbumItem) {
        // When dataBinding is null the safe calls leave the row as it is; otherwise
        // executePendingBindings applies the item before the row is drawn.
        val binding = holder.dataBinding
        binding?.item=item
        binding?.executePendingBindings()
    }
}
