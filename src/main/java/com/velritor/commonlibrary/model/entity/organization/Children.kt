/*
 * Immutable record of one child with a count, name, optional gender and profile.
 */
package com.velritor.commonlibrary.model.entity.organization

data class Children(
    val childId: String,
    val count: Int,
    val name: String,
    val gender: String? = "1",
    val proFile: String?
)
