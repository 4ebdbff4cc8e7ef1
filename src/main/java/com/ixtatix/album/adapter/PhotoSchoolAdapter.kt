/*
 * Lists school albums, one data-bound layout per row. convert hands each SchoolAlbumVo to the
 * binding and runs pending bindings at once, so the row shows the new item before it is drawn.
 * When the holder has no binding, nothing is bound.
 */
package com.ixtatix.album.adapter

import app.resource.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.album.SchoolAlbumVo
import com.ixtatix.album.databinding.ItemPhotoSchoolBinding

/**
 * 校园相册
 */
class PhotoSchoolAdapter :
    BaseQuickAdapter<SchoolAlbumVo, BaseDataBindingHolder<ItemPhotoSchoolBinding>>(LayoutIds.item_photo_school) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPhotoSchoolBinding>,
        item: SchoolAlbumVo
    ) {
        val binding = holder.dataBinding
        binding?.setItem(item)
        binding?.executePendingBindings()
    }
}
