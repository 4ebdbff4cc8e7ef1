/*
 * Holds one comment's text, time, author details and an optional reply name; most text fields
 * default to empty.
 */
package com.velritor.commonlibrary.model.entity.dynamic

data class DynamicCommentItem(
    val content:String = "",
    val createTime:String="",
    val imgUrl:String?,
    val realName:String="",
    val replyRealName:String?,
    val id:Long,
    val gender:Int? = 0,
    val userType:Int
)
