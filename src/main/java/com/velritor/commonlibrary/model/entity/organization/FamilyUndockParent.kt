/*
 * Holds one parent entry; isShow is mutable and starts false when omitted.
 */
package com.velritor.commonlibrary.model.entity.organization

data class FamilyUndockParent(
    val gender: Int,
    val profile: String?,
    val realName: String,
    val userId: String,
    var isShow: Boolean = false
)
