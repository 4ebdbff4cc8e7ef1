/*
 * Shows subject home items through one of three registered providers. Position 0 is always the
 * header type, and every later item is the group type unless it is flagged empty.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.student.StudentSubjectHomeItem
import app.resources2.LayoutIds

class StudentSubjectHomeAdapter : BaseProviderMultiAdapter<StudentSubjectHomeItem>() {
    init {
        addItemProvider(SubjectHeaderProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(SubjectGroupProvider(1, LayoutIds.item_subject_home))
        addItemProvider(SubjectEmptyProvider(2, LayoutIds.student_h_empty))
    }

    /**
     * For items [x, empty, y] the types are 0, 2, 1. An item at position 0 gets type 0 even if it
     * is flagged empty.
     */
    override fun getItemType(data: List<StudentSubjectHomeItem>, position: Int): Int {
        return when (position) {
            0 ->
                0

            else -> {
                if (data[position].isEmpty) {
                    return 2
                }
                1
            }
        }
    }

}
