/*
 * Immutable pair of type and value strings, like DiaryElement without format.
 */
package com.velritor.commonlibrary.model.body

data class ElementList(
    val type: String,
    val value: String
)
