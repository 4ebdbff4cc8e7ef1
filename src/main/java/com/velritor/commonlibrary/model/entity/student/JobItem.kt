/*
 * Carries one record with nullable fields except id, plus a mutable isChecked flag that defaults
 * to false and counts in equals and hashCode.
 */
package com.velritor.commonlibrary.model.entity.student

data class JobItem(
    val childId: String?,
    val classId: String?,
    val createTime: String?,
    val deleted: Boolean?,
    val id: String,
    val jobName: String?,
    val schoolId: String?,
    val schoolTerm: String?,
    val updateTime: String?,
    val name: String?,
    val empty: Boolean?,
    val templateId: String?,
    val year: String?,
    var isChecked: Boolean = false
)
