/*
 * Plain data holder for one list entry, in which every property has a default, so any subset can
 * be supplied.
 */
package com.velritor.commonlibrary.model.entity.student

/**
 * jsonArray defaults to an empty list rather than null, and gender defaults to an empty string
 * while the other strings default to null.
 */
data class StudentBaseListItem(
        val childId: String? = null,
        val classId: String? = null,
        val createTime: String? = null,
        val dayTime: String? = null,
        val deleted: String? = null,
        val empty: Boolean = false,
        val id: String? = null,
        val ids: String? = null,
        var jsonArray: MutableList<StudentBaseJsonArray>? = mutableListOf(),
        val jsonStr: String? = null,
        var name: String? = null,
        val schoolId: String? = null,
        val templateId: String? = null,
        val updateTime: String? = null,
        val profile: String? = null,
        val nation: String? = null,
        val nativePlace: String? = null,
        val address: String? = null,
        val gender: String? = "",
        val birthday: String? = null,
        var isChecked: Boolean = false,
        val isEmpty: Boolean = false
)
