/*
 * Immutable user record carrying address names with their codes, profile fields and integer gender
 * and type; only area, birthday, followId, password and userName may be null.
 */
package com.velritor.commonlibrary.model.entity.organization

data class UserListInfo(
    val active: Boolean,
    val area: String?,
    val areaCode: String,
    val birthday: String?,
    val city: String,
    val cityCode: String,
    val createTime: String,
    val deleted: Boolean,
    val district: String,
    val districtCode: String,
    val followId: String?,
    val gender: Int,
    val id: String,
    val idCard: String,
    val mobile: String,
    val password: String?,
    val profile: String,
    val profileUrl: String,
    val province: String,
    val provinceCode: String,
    val realName: String,
    val type: Int,
    val updateTime: String,
    val userName: String?
)
