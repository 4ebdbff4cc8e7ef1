/*
 * Multi-type list of archive items. Row 0 is always the cover (type 0); later rows use the empty
 * placeholder (2) when isEmpty is set and the archive card (1) otherwise. Each provider's first
 * argument must match these type numbers.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem

class StudentArchiveHomeAdapter : BaseProviderMultiAdapter<ArchiveByChildItem>() {

    init {
        addItemProvider(GrowthRecordItemProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(ArchiveCoverItemProvider(1, LayoutIds.item_archive_home))
        addItemProvider(EmptyArchiveItemProvider(2, LayoutIds.student_h_empty))
    }

    override fun getItemType(data: List<ArchiveByChildItem>, position: Int): Int {
        // Position 0 is chosen before data is read, so the element at index 0 is drawn as the
        // cover whatever its content.
        return if (position == 0) 0 else if (data[position].isEmpty) 2 else 1
    }
}
