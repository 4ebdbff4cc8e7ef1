/*
 * Holds one search result, with required identity fields and an optional cover and province.
 */
package com.velritor.commonlibrary.model.entity.organization

data class FamilySearchItem(
    val cover: String? = null,
    val coverUrl: String,
    val id: String,
    val mobile: String,
    val name: String,
    val realName: String,
    val province: String? = null
)
