package com.velritor.commonlibrary.model.body

// 添加签到
data class TaskSignAddBody(
    val content: String,
    val cover: String,
    val elements: List<ElementList>,
    val rangeList: List<RangeList>,
    val ranges: String,
    val schoolId: Int,
    val signDay: Int,
    val signElement: String,
    val signFrequency: String,
    val signMakeBook: Int,
    val signRepeat: Int,
    val signTime: String,
    val startTime: Long,
    val taskSignTemplateId: String,
    val templateId: Int,
    val title: String,
    val type: Int
)
