package com.velritor.commonlibrary.model.entity.album

//家庭相册列表

data class FamilyTimeAlbumList(
    val result: FamilyTimeResult,
    val resultTime: String,
    val weekDay: Any
)
