/*
 * Carries one class album record as a data class, so equality, hashing and copying are generated
 * from all sixteen fields.
 */
package com.velritor.commonlibrary.model.entity.album

/**
 * Only albumDescription, albumName and isSchoolAlbum are var, so they can change in place; the
 * others stay fixed after construction.
 */
data class ClassAlbumVo(
    var albumDescription: String?,
    val albumId: String,
    var albumName: String,
    val classAlbumPhotoList: List<Any>?,
    val classId: String,
    val cover: String,
    val cover2: String,
    val cover3: String,
    val coverImgUrl: String,
    val coverImgUrl2: String,
    val coverImgUrl3: String,
    val createUser: String,
    var isSchoolAlbum: Int,
    val isDelete: Int,
    val modify: String?,
    val id: String
)
