/*
 * Pairs a subject label with a mutable selection flag for toggling.
 */
package com.velritor.commonlibrary.model.entity.student

data class SubjectSelectItem(
    val subject: String,
    var isSelect: Boolean
)
