/*
 * Holds one update record as immutable values; html and md5 may be null, and isForce and isUpdate
 * are Ints.
 */
package com.velritor.commonlibrary.model

data class UpdateInfo(
    val createTime: String,
    val deleted: Boolean,
    val description: String,
    val html: String?,
    val id: String,
    val isForce: Int,
    val isUpdate: Int,
    val md5: String?,
    val type: Int,
    val updateTime: String,
    val url: String,
    val versionCode: Int,
    val versionName: String
)
