/*
 * Immutable data-class record describing one child.
 */
package com.velritor.commonlibrary.model.entity.template

/**
 * className and profileUrl default to empty strings and gender to "1"; studentNo and infoId accept
 * null but have no default.
 */
data class TaskCooperationChildren(
    val childId: String,
    val childName: String,
    val classId: String,
    val className: String = "",
    val createTime: String,
    val finished: Boolean,
    val isComplete: Boolean,
    val profileUrl: String = "",
    val archiveId: String,
    val gender:String? = "1",
    val studentNo: String?,
    val infoId: String?
)
