/*
 * Multi-type list of StudentBaseListItem. Row 0 is always the cover (type 0); later rows use the
 * empty placeholder (2) when isEmpty is set and the info group (1) otherwise.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem

class StudentBaseHomeAdapter : BaseProviderMultiAdapter<StudentBaseListItem>() {

    init {
        addItemProvider(BaseArchiveProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(BaseItemGroupProvider(1, LayoutIds.item_base_home))
        addItemProvider(BaseEmptyProvider(2, LayoutIds.student_h_empty))
    }

    override fun getItemType(data: List<StudentBaseListItem>, position: Int): Int {
        // Index 0 is drawn as the cover without reading its data, so the element placed there is
        // only a slot for the cover.
        return if (position == 0) 0 else if (data[position].isEmpty) 2 else 1
    }
}
