package com.velritor.commonlibrary.model.entity.organization

import s1.b_2

data class GradeItem(
    val classType: String,
    val classTypeName: String,
    val grade: String,
    val gradeName: String
) : b_2 {
    /**
     * Joins with no separator, e.g. "Class" and "One" give "ClassOne".
     */
    override fun provideText() = "$classTypeName$gradeName"
}
