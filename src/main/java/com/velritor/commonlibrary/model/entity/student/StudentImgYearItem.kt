/*
 * Pairs an image URL with its year, and both strings are required.
 */
package com.velritor.commonlibrary.model.entity.student

data class StudentImgYearItem (
    val url:String,
    val year:String
)
