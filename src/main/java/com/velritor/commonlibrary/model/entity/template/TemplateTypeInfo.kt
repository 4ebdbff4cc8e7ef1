/*
 * Holds a template type record; isSinglePageType is an Int, unlike the Boolean deleted.
 */
package com.velritor.commonlibrary.model.entity.template

data class TemplateTypeInfo(
    val createTime: String,
    val deleted: Boolean,
    val id: String,
    val isSinglePageType: Int,
    val name: String,
    val parentId: String,
    val schoolId: String,
    val updateTime: String
)
