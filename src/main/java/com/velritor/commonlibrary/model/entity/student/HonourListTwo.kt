/*
 * Holds honour data in a fully nullable form, with deleted stored as a string and with added ids
 * and empty fields.
 */
package com.velritor.commonlibrary.model.entity.student

data class HonourListTwo(
    val background: String?,
    val backgroundUrl: String?,
    val childId: String?,
    val classId: String?,
    val cover: String?,
    val createTime: String?,
    val deleted: String?,
    val empty: Boolean,
    val fileId: String?,
    val fileIdUrl: String?,
    val id: String?,
    val ids: String?,
    val name: String?,
    val schoolId: String?,
    val schoolTerm: String?,
    val templateId: String?,
    val title: String? = "",
    val updateTime: String?,
    val year: String?
)
