/*
 * Immutable triple of format, type and value strings, none nullable.
 */
package com.velritor.commonlibrary.model.body

data class DiaryElement(
    val format: String,
    val type: String,
    val value: String
)
