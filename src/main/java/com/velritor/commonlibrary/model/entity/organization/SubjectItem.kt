/*
 * A school's subject record; only isChoose is mutable, defaulting to false.
 */
package com.velritor.commonlibrary.model.entity.organization

data class SubjectItem(
    val createTime: String,
    val deleted: Boolean,
    val id:String,
    val name:String,
    val schoolId:String,
    val updateTime:String,
    var isChoose:Boolean = false
)
