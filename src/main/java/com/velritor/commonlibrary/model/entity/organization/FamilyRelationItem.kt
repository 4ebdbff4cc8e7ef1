/*
 * Holds one relation option with its name, sort order and deletion flag.
 */
package com.velritor.commonlibrary.model.entity.organization

data class FamilyRelationItem(
    val createTime: String,
    val deleted: Boolean,
    val id: String,
    val name: String,
    val sort: Int,
    val updateTime: String
)
