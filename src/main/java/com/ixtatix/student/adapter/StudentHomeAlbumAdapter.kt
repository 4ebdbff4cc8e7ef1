/*
 * Each element is a list of AlbumPhotoInfo. Row 0 is the cover section (type 0); a later row whose
 * first photo has empty set uses the placeholder (2), and the rest use the album group (1).
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo

class StudentHomeAlbumAdapter(): BaseProviderMultiAdapter<List<AlbumPhotoInfo>>() {

    init {
        addItemProvider(AlbumSectionProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(AlbumGroupProvider(1, LayoutIds.item_home_album))
        addItemProvider(AlbumEmptyProvider(2, LayoutIds.student_h_empty))
    }

    override fun getItemType(data: List<List<AlbumPhotoInfo>>, position: Int): Int {
        // data[position][0] needs at least one photo in every list after index 0, or indexing
        // throws.
        return if (position == 0) 0 else if (data[position][0].empty) 2 else 1
    }
}
