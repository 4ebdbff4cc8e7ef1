/*
 * Pairs a file id and URL with a type string, all required and immutable.
 */
package com.velritor.commonlibrary.model.entity.template

data class ElementListNew(
    val fileId: String,
    val fileUrl: String,
    val type: String
)
