/*
 * Holds a list of album photos together with one time value for the whole list.
 */
package com.velritor.commonlibrary.model.entity.album

data class AlbumPhotoList(
        val list: List<AlbumPhotoInfo>,
        val time: String
)
