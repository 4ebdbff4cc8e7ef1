/*
 * Pairs a nullable list of FamilyUndockParent entries with a required string.
 */
package com.velritor.commonlibrary.model.entity.organization

data class FamilyUndockInfo(
    val parent: List<FamilyUndockParent>?,
    val str: String
)
