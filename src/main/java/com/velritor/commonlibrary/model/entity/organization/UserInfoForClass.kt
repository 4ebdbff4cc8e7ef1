/*
 * Immutable user record for a class; classId, proUrl and schoolId are nullable, and userId is a
 * Long.
 */
package com.velritor.commonlibrary.model.entity.organization

data class UserInfoForClass (
    val childCardId: String,
    val classId: String?,
    val createTime:String,
    val deleted: Boolean,
    val id:String,
    val isAdmin:Int,
    val name:String,
    val proUrl:String?,
    val schoolId:String?,
    val type: Int,
    val updateTime:String,
    val userId: Long
)
