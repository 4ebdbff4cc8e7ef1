/*
 * Binds the album section's empty-state row with a placeholder image and a fixed prompt text. The
 * view type and layout passed in let the multi-type adapter pick this provider.
 */
package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo

class AlbumEmptyProvider(val type:Int, val layout:Int): BaseItemProvider<List<AlbumPhotoInfo>>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: List<AlbumPhotoInfo>) {
        // The photo list is never read, so the row looks the same for any data.
        helper.setImageResource(ViewIds.iv_empty,DrawableResources.empty_ablum_h)
            .setText(ViewIds.tv_empty,"快去创建影像档案吧～")
    }
}
