/*
 * Binds one cell of a post's image grid through data binding and marks video entries with an icon.
 * When the grid is cut short, it shows the number of hidden images on the ninth cell.
 */
package com.velritor.commonlibrary.adapter.provider

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.databinding.ItemDynamicMorePicBinding
import com.velritor.commonlibrary.model.entity.dynamic.DynamicImage
import app.weburl.AlbumTypes

class DynamicImgMoreAdapter(private val limit: Int?, var showAll: Boolean = false) :
    BaseQuickAdapter<DynamicImage, BaseDataBindingHolder<ItemDynamicMorePicBinding>>(R.layout.item_dynamic_more_pic) {

    override fun convert(holder: BaseDataBindingHolder<ItemDynamicMorePicBinding>, item: DynamicImage) {
        val binding = holder.dataBinding

        binding?.dynamicImage = item
        binding?.secondIcon?.isVisible =
            item.elementType == AlbumTypes.key(2)
        if (showAll.not()) {
            // limit is the full image count. For example, 13 images put "+4" on the cell at
            // position 8. The else branch hides the label again on recycled cells.
            if (limit != 0 && limit!! > 9 && holder.layoutPosition == 8) {
                binding?.label?.isVisible = true
                binding?.label?.text = "+${limit - 9}"
            } else {
                binding?.label?.isVisible = false
            }
        }
        binding?.executePendingBindings()
    }
}
