/*
 * Response envelope: code, message and a required AppVersion payload.
 */
package com.velritor.commonlibrary.model.entity

data class GetAndroidVersion(
    val code: Int,
    val message: String,
    val data: AppVersion
)
