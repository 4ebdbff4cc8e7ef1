/*
 * One child linked to a parent, with an optional relation.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ParentChildren(
    val realName: String,
    val relation: String?,
    val userId: String
)
