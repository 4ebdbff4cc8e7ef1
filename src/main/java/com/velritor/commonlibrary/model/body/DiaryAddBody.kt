/*
 * Immutable value with title, content and status strings, a cover number, and lists of
 * DiaryChildren and DiaryElement.
 */
package com.velritor.commonlibrary.model.body

data class DiaryAddBody(
    val children: List<DiaryChildren>,
    val classId: String,
    val content: String,
    val cover: Int,
    val elements: List<DiaryElement>,
    val showTitle: String,
    val status: String,
    val title: String
)
