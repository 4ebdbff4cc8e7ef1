/*
 * Joins class id, name and grade with school id, name and URL; every field is nullable.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ClassIdSchoolName(
        val classId: String?,
        val className: String?,
        val grade: String?,
        val schoolId: String?,
        val schoolName: String?,
        val schoolUrl: String?
)
