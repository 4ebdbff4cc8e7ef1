/*
 * One school's logo, id, name and link, plus a mutable isShow flag.
 */
package com.velritor.commonlibrary.model.entity.organization

data class SchoolChildren(
    val logoUrl: String,
    val schoolId: String,
    val schoolName: String,
    val schoolUrl: String,
    var isShow: Boolean = false
)
