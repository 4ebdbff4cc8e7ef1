/*
 * Pairs a nullable list of ParentAdminItem entries with a required string.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ParentNoAdminItem(
    val patents: List<ParentAdminItem>?,
    val str: String
)
