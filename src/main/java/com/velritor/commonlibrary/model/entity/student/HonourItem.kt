/*
 * Describes one honour entry linked to child, class, school, term and template ids; every field is
 * read-only except isChecked, which starts as false.
 */
package com.velritor.commonlibrary.model.entity.student

/**
 * Because isChecked is a constructor property, it counts toward equals and hashCode.
 */
data class HonourItem(
    val childId: String,
    val classId: String,
    val cover: String?,
    val createTime: String,
    val deleted: Boolean,
    val fileId: String,
    val id: String,
    val schoolId: String,
    val schoolTerm: String,
    val templateId: String,
    val title: String,
    val updateTime: String,
    val year: String,
    val name: String,
    val background: String?,
    val backgroundUrl: String?,
    val fileIdUrl: String?,



    var isChecked: Boolean=false // 用于表示是否被选中

)
