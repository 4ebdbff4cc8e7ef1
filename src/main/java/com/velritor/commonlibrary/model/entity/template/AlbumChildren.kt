package com.velritor.commonlibrary.model.entity.template

/**
 * 相册详情返回实体
 */
data class AlbumChildren(
    val childId: String,
    val childName: String,
    val classId: String,
    val finished: Boolean,
    val profileUrl: String?,
    val className: String,
    val archiveId: String,
    val gender: String? = "1"       //性别 1男 2女
)
