/*
 * Wraps a single non-null childId string in an immutable data class.
 */
package com.velritor.commonlibrary.model.body

data class DiaryChildren (
    val childId: String)
