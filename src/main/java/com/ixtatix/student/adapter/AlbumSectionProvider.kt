/*
 * Binds the album section's header row, showing a fixed label and a cover image beside the
 * creation time of the group's first photo.
 */
package com.ixtatix.student.adapter

import app.resources2.DrawableResources
import app.resources2.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo

class AlbumSectionProvider(val type:Int,val layout:Int):BaseItemProvider<List<AlbumPhotoInfo>>(){
    override val itemViewType: Int
        get() = type
    override val layoutId: Int
        get() = layout

    override fun convert(helper: BaseViewHolder, item: List<AlbumPhotoInfo>) {
        // item must hold at least one photo, or item[0] throws.
        helper.setText(ViewIds.tv_time,item[0].createTime)
            .setText(ViewIds.tv,"影像档案")
            .setImageResource(ViewIds.iv_cover,DrawableResources.home_album_cover)
    }
}
