/*
 * Like Elements, but adds an image URL that may be null.
 */
package com.velritor.commonlibrary.model.entity

data class GetElementItem(
    val fileId: String,
    val imgUrl: String?,
    val type: String
)
