package com.velritor.commonlibrary.model.entity.album

/**
 * <p><b>Package:</b> com.velritor.commonlibrary.model.entity.album </p>
 * <p><b>Classname:</b> SmartAlbumItem </p>
 * <p><b>Description:</b> 智能相册 </p>
 */
data class SmartAlbumItem(
    val cover: String,
    val cover2: String,
    val cover3: String,
    val coverImgUrl: String,
    val coverImgUrl2: String,
    val coverImgUrl3: String,
    val createTime: String,
    val createUser: String,
    val deleted: Boolean,
    val isDelete: Int,
    val modify: Any,
    var smartAlbumDescription: String,
    val smartAlbumId: String,
    var smartAlbumName: String,
    val updateTime: String
)
