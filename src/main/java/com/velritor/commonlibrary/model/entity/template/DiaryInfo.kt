/*
 * Holds one diary record as an immutable value. Its content pieces are carried as a list of
 * DiaryInfoElement entries, and only coverUrl and ranges may be null.
 */
package com.velritor.commonlibrary.model.entity.template

data class DiaryInfo(
    val classId: String,
    val content: String,
    val cover: String,
    val coverUrl: String?,
    val createTime: String,
    val createUser: Long,
    val deleted: Boolean,
    val elementList: List<DiaryInfoElement>,
    val id: Long,
    val showTitle: String,
    val status: String,
    val title: String,
    val updateTime: String,
    val ranges: String?
)
