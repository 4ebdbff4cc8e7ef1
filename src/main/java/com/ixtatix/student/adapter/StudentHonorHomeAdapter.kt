/*
 * Multi-type list of HonourList2. Row 0 is always the cover (type 0); later rows use the empty
 * placeholder (2) when isEmpty is set and the honour card (1) otherwise.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.student.HonourList2

class StudentHonorHomeAdapter : BaseProviderMultiAdapter<HonourList2>() {

    init {
        addItemProvider(HonourArchiveProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(HonourCoverProvider(1, LayoutIds.item_honor_home))
        addItemProvider(HonourEmptyProvider(2, LayoutIds.student_h_empty))
    }

    override fun getItemType(data: List<HonourList2>, position: Int): Int {
        // Index 0 is drawn as the cover without reading its isEmpty flag.
        return if (position == 0) 0 else if (data[position].isEmpty) 2 else 1
    }
}
