/*
 * Groups a family-time result into picture records and untyped video entries.
 */
package com.velritor.commonlibrary.model.entity.album

data class FamilyTimeResult(
    val Picture: List<FamilyTimePicture>,
    val Video: List<Any>
)
