package com.velritor.commonlibrary.model.entity

/**
 * @param bitmap  uri  url
 * @param isLoad 是否是网络的图片
 */
data class SelectImageData(
    val bitmap: String,
    var progress: Int,
    var succeed: Boolean,
    var isLoad: Boolean = true,
    val id: String? = "",
    var isVideo: Boolean = false
)
