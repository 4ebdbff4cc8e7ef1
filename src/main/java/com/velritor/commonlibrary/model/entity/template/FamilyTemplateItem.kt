/*
 * Immutable template record where isDefault is an Int flag rather than a Boolean and times are
 * strings.
 */
package com.velritor.commonlibrary.model.entity.template

data class FamilyTemplateItem(
    val createTime: String,
    val deleted: Boolean,
    val id: String,
    val isDefault: Int,
    val name: String,
    val updateTime: String
)
