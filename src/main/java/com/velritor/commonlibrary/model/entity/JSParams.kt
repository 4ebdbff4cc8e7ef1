/*
 * Mutable pair of an access token and a refresh token, kept together.
 */
package com.velritor.commonlibrary.model.entity

data class JSParams(
    var token: String,
    var refreshToken: String
)
