package com.velritor.commonlibrary.model.entity.template

/**
 * 相册详情返回实体
 */
data class AlbumData(
    val children: List<AlbumChildren>,
    val content: String,
    val cover: String?,
    val coverUrl: String?,
    val createTime: String,
    val id: String,
    val title: String,
    val type: String,
    val ranges :String?,  //0 ：公开，1：部分可见 :2 ：不公开
    val address :String?,
    val longitude :String?,
    val latitude :String?,
)
