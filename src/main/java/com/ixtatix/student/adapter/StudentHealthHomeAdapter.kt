/*
 * Each element is a list of StudentBaseItem. Row 0 is always the cover (type 0); a later row whose
 * first item has isEmpty set uses the empty placeholder (2), and the rest use the health card (1).
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class StudentHealthHomeAdapter : BaseProviderMultiAdapter<List<StudentBaseItem>>() {

    init {
        addItemProvider(HealthHeaderProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(HealthArchiveProvider(1, LayoutIds.item_health_home))
        addItemProvider(HealthEmptyProvider(2, LayoutIds.student_h_empty))
    }

    override fun getItemType(data: List<List<StudentBaseItem>>, position: Int): Int {
        // data[position][0] reads the first item, so an empty inner list after index 0 throws
        // IndexOutOfBoundsException.
        return if (position == 0) 0 else if (data[position][0].isEmpty) 2 else 1
    }
}
