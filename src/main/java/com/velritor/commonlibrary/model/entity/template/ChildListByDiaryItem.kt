package com.velritor.commonlibrary.model.entity.template

/**
 * 成长档案模块，新增成长日记里面幼儿选择的数据返回属性
 */
data class ChildListByDiaryItem(
    val childId : String,
    val name : String = "",
    val proFile: String?,     //幼儿头像
    val archiveId : String = "",
    val gender: String? = "1",       //性别 1男 2女
)
