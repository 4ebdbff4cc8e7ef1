/*
 * Shows a student-details form as one list, where each StudentBaseItem's type picks the row
 * provider registered under that number. buildSelectedSubjects reads the checked subjects back
 * from the shared subject adapter as one string.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import app.resources2.LayoutIds

class AddBaseAdapter: BaseProviderMultiAdapter<StudentBaseItem>() {

    init {
        addItemProvider(BaseTextProvider(1, LayoutIds.item_add_health_child))
        addItemProvider(StudentBaseItemProvider(2, LayoutIds.item_add_select_child))
        addItemProvider(SubjectSelectProvider(3, LayoutIds.item_add_favourite_subject))
        addItemProvider(InputTextProvider(4, LayoutIds.footer_add_health))
        addItemProvider(PlaceholderItemProvider(5, LayoutIds.item_add_health_head))
    }

    /**
     * Only types 1 to 5 have a provider registered in init.
     */
    override fun getItemType(data: List<StudentBaseItem>, position: Int): Int {
        return data[position].type
    }

    fun buildSelectedSubjects(): String? {
        val selectedList = StringBuilder()
        resolveSubjectCbAdapter().data.forEach {
            if (it.isSelect) {
                selectedList.append(it.subject).append(",")
            }
        }
        // Each selected subject is followed by a comma, so "Math" and "Art" build "Math,Art," and
        // the substring drops the last comma to give "Math,Art"; with nothing selected the result
        // is null.
        return if (selectedList.isNotEmpty()) {
            selectedList.substring(0, selectedList.toString().length - 1)
        } else null
    }

}
