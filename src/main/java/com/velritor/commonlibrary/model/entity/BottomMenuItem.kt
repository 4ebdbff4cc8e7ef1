package com.velritor.commonlibrary.model.entity

// 首页底部列表项数据模型
data class BottomMenuItem(
    val title: String,
    val type: Int,
)
