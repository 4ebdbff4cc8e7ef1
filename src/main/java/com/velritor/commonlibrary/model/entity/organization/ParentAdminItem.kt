/*
 * A parent entry with a nullable children list, a mutable isShow flag, and gender defaulting to
 * "1".
 */
package com.velritor.commonlibrary.model.entity.organization

data class ParentAdminItem(
    val children: List<ParentChildren>?,
    val name: String,
    val proFile: String?,
    val userId: String,
    var isShow: Boolean = false,
    val gender: String? = "1"
)
