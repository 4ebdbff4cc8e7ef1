/*
 * Holds a term, creation time and one replaceable SubjectJsonArray for display.
 */
package com.velritor.commonlibrary.model.entity.student

data class StudentSubjectHomeItem(
    val createTime: String? = null,
    val schoolTerm: String? = null,
    var subjectjson: SubjectJsonArray? = null,
    val isEmpty: Boolean = false
)
