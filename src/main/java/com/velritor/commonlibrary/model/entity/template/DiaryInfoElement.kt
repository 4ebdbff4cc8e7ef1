/*
 * One diary element: type, format and value strings, plus an integer sort.
 */
package com.velritor.commonlibrary.model.entity.template

data class DiaryInfoElement(
    val format: String,
    val sort: Int,
    val type: String,
    val value: String
)
