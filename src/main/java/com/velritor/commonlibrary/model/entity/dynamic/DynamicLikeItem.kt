/*
 * Pairs a name with a user id; neither may be null.
 */
package com.velritor.commonlibrary.model.entity.dynamic

data class DynamicLikeItem(
    val name: String,
    val userId: String
)
