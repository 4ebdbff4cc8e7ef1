/*
 * Lists picture-preview actions as rows, each with a title and an icon.
 */
package com.velritor.commonlibrary.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.BottomMenuItem

class PicturePreviewAdapter : BaseQuickAdapter<BottomMenuItem, BaseViewHolder>(R.layout.item_dialog_picture_preview) {
    override fun convert(holder: BaseViewHolder, item: BottomMenuItem) {
        holder.setText(R.id.tv_title,item.title)
        // The item's type field is used as a drawable resource id here, so it must hold one.
        holder.getView<AppCompatImageView>(R.id.iv).setImageResource(item.type)
    }
}
