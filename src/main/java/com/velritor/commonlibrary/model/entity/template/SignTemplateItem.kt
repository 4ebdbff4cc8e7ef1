/*
 * Holds one sign template record as an immutable value, with data-class equality, hashing and
 * copy.
 */
package com.velritor.commonlibrary.model.entity.template

/**
 * Every field except diy must be passed to the constructor; diy defaults to null when omitted.
 */
data class SignTemplateItem(
    val background: String,
    val backgroundUrl: String,
    val collected: Boolean,
    val collectedCount: Int,
    val content: String,
    val cover: String,
    val coverUrl: String,
    val createTime: String,
    val createUser: String,
    val deleted: Boolean,
    val id: String,
    val schoolId: String,
    val signDay: Int,
    val signFrequency: String,
    val templateTypeId: String,
    val title: String,
    val updateTime: String,
    val diy: String? = null,
)
