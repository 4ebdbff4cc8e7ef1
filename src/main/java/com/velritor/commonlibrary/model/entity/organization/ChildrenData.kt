/*
 * Holds a nullable list of Children alongside a single string value.
 */
package com.velritor.commonlibrary.model.entity.organization

data class ChildrenData(
    val children: List<Children>?,
    val str: String
)
