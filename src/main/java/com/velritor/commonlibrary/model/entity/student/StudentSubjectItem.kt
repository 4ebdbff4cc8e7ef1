/*
 * Record of one subject entry whose name, subject list and isChecked selection flag can change
 * after construction.
 */
package com.velritor.commonlibrary.model.entity.student

data class StudentSubjectItem(
    var name: String? = null,
    val childId: String? = null,
    val classId: String? = null,
    val createTime: String? = null,
    val dayTime: String? = null,
    val deleted: Boolean? = null,
    val id: String? = null,
    var jsonArray: List<SubjectJsonArray>,
    val jsonStr: String? = null,
    val schoolId: String? = null,
    val schoolTerm: String? = null,
    val score: String? = null,
    val updateTime: String? = null,
    val templateId :String? = null,
    val empty: Boolean = false,
    var isChecked : Boolean = false
)
