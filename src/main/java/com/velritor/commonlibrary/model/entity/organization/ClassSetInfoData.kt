/*
 * Full settings for one class: its children, subjects and teachers, plus name and logo fields, and
 * a school name defaulting to empty.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ClassSetInfoData(
        val children: List<ClassChildren>,
        val classId: String,
        val className: String,
        val logo: String?,
        val logoUrl: String?,
        val schoolName: String = ""    ,
        val subjects: List<ClassSubject>,
        val teachers: List<ClassTeacher>
)
