/*
 * Describes a family record: its id, name, cover image, province, city and district names with
 * their codes, and its relation to the user. isMaster marks the main family and defaults to false.
 */
package com.velritor.commonlibrary.model.entity.organization

data class FamilyInfo(
    /**
     * 市
     */
    val city: String?,
    /**
     * 市编码
     */
    val cityCode: String,
    /**
     * 图片地址
     */
    val coverUrl: String?,
    /**
     * 区
     */
    val district: String?,
    /**
     * 区编码
     */
    val districtCode: String?,
    /**
     * 家庭id
     */
    val id: String,
    /**
     * 是否为主要的
     */
    var isMaster: Boolean=false,
    /**
     * 名称
     */
    val name: String,
    /**
     * 省
     */
    val province: String?,
    /**
     * 省编码
     */
    val provinceCode: String?,
    /**
     * 关系
     */
    val relationId: Int?,

    val relationName: String?
)
