/*
 * Binds each class album to its row through data binding, so the layout's binding expressions
 * decide how the album's fields appear.
 */
package com.velritor.commonlibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.databinding.ItemPhotoClassBinding
import com.velritor.commonlibrary.model.entity.album.ClassAlbumVo

class PhotoClassAdapter : BaseQuickAdapter<ClassAlbumVo, BaseDataBindingHolder<ItemPhotoClassBinding>>(
    R.layout.item_photo_class) {
    override fun convert(holder: BaseDataBindingHolder<ItemPhotoClassBinding>, item: ClassAlbumVo) {
        val binding = holder.dataBinding
        binding?.album=item
        // Applies the new album at once, so a recycled row never draws its old content for a
        // frame.
        binding?.executePendingBindings()
    }

}
