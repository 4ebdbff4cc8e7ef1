/*
 * Pairs a required file id with a required type string.
 */
package com.velritor.commonlibrary.model.entity

data class Elements(
    val fileId: String,
    val type: String
)
