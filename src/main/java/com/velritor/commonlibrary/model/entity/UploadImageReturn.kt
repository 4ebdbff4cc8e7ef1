/*
 * Immutable pair of an uploaded file's id and its source string.
 */
package com.velritor.commonlibrary.model.entity

data class UploadImageReturn(
    val fileId: String,
    val src: String
)
