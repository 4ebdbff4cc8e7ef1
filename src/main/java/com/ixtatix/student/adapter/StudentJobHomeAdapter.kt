/*
 * Shows each element of its data, itself a list of job items, through one of three registered
 * providers. The provider is chosen by position and by whether the element's first job is flagged
 * empty.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import app.resources2.LayoutIds

class StudentJobHomeAdapter :
    BaseProviderMultiAdapter<List<StudentJobItem>>() {

    init {
        addItemProvider(JobArchiveProvider(0, LayoutIds.item_home_vp_cover))
        addItemProvider(JobSemesterProvider(1, LayoutIds.item_job_home))
        addItemProvider(JobEmptyProvider(2, LayoutIds.student_h_empty))
    }

    /**
     * Position 0 is always type 0. Later positions give 2 when their first job is empty and 1
     * otherwise, so [[a], [emptyJob], [b]] maps to 0, 2, 1. Every element after the first needs at
     * least one job because [0] is read.
     */
    override fun getItemType(data: List<List<StudentJobItem>>, position: Int): Int {
        return when (position) {
            0 -> {
                0
            }
            else -> {
                if (data[position][0].isEmpty) {
                    return 2
                }
                1
            }
        }
    }

}
