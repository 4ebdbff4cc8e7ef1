/*
 * Middle tree level: a named subject holding a required ChildrenX list.
 */
package com.velritor.commonlibrary.model.entity.student

data class SubjectChildren(
    val subjectName: String,
    val children: List<ChildrenX>,
    val id: String? = null,
    val level :Int? = null
)
