package com.velritor.commonlibrary.model.entity.template

/**
 * @param coverUrl 模板封面图
 * @param title 模板标题
 * @param type 模板类型
 */
data class TaskCooperationInfo(
    val children: List<TaskCooperationChildren>,
    val content: String,
    val coverUrl: String = "",//添加默认值
    val createTime: String,
    val elementList: List<ElementListNew>?,
    val id: String,
    val ranges: String,
    val sendMessage: Boolean,
    val title: String = "",//添加默认值
    val type: String = "",
    val endTime: String,
    var status: Int,
    var count: String?

)
