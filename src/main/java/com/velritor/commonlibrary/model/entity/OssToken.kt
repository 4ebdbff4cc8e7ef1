/*
 * Immutable holder for upload credentials and file metadata; securityToken is the only nullable
 * field, and all others are non-null strings.
 */
package com.velritor.commonlibrary.model.entity

data class OssToken(
    val fileId: String,
    val securityToken: String?,
    val accessKeySecret: String,
    val accessKeyId: String,
    val expiration: String,
    val callbackUrl: String,
    val requestId: String,
    val existInOSS: String,
    val fileSha256Hash: String,
    val imgUrl: String
)
