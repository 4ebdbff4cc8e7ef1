/*
 * Describes an app release by version code and name; html, md5 and url are nullable and default to
 * empty strings.
 */
package com.velritor.commonlibrary.model.entity

data class AppVersion(
    val createTime: String,
    val deleted: Boolean,
    val description: String,
    val html: String? = "",
    val id: String,
    val isForce: Int,
    val md5: String? = "",
    val type: Int,
    val updateTime: String,
    val url: String? = "",
    val versionCode: Int,
    val versionName: String
)
