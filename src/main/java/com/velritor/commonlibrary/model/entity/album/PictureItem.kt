/*
 * Pairs a media URL with an optional id; isVideo defaults to false.
 */
package com.velritor.commonlibrary.model.entity.album

data class PictureItem(
    val url: String,
    val id: String?,
    val isVideo: Boolean = false
)
