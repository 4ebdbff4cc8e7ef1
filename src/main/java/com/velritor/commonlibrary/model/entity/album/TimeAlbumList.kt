package com.velritor.commonlibrary.model.entity.album

/**
 * <p><b>Package:</b> com.velritor.commonlibrary.model.entity.album </p>
 * <p><b>Classname:</b> TimeAlbumList </p>
 * <p><b>Description:</b> 按时间相册 外层</p>
 */
data class TimeAlbumList(
    val list: List<TimeAlbumItem>,
    val time: String
)
