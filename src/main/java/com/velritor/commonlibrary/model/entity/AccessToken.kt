/*
 * Parcelable holder for a user's access and refresh tokens with expiry; code and openid may be
 * absent.
 */
package com.velritor.commonlibrary.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessToken(
    val userId: String,
    val refreshToken: String,
    val accessToken: String,
    val expires: String,
    val code: Long?,
    val openid: String? = null
) : Parcelable
