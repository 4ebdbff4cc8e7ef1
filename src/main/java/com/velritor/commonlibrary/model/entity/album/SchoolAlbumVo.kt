/*
 * Holds one school album record; only the name and description are var and can be edited in place,
 * while ids, the three cover/URL pairs and other fields stay fixed.
 */
package com.velritor.commonlibrary.model.entity.album

data class SchoolAlbumVo(
    var albumDescription: String?,
    val albumId: String,
    var albumName: String,
    val checked: Boolean,
    val cover: String,
    val cover2: String,
    val cover3: String,
    val coverImgUrl: String,
    val coverImgUrl2: String,
    val coverImgUrl3: String,
    val createUser: String,
    val isDelete: Int,
    val modify: String,
    val schoolAlbumPhotoList: Any?,
    val schoolId: String,
    val schoolName: String
)
