/*
 * Top tree level: a named subject with its required SubjectChildren list.
 */
package com.velritor.commonlibrary.model.entity.student

data class SubjectJsonArray(
    val children: List<SubjectChildren>,
    val subjectName: String,
    val id :String? = null,
    val level:Int? = null
)
