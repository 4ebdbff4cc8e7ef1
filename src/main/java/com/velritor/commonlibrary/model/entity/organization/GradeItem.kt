/*
 * A grade option that supplies its own label to wheel view pickers through TextProvider.
 */
package com.velritor.commonlibrary.model.entity.organization

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class GradeItem(
    val classType: String,
    val classTypeName: String,
    val grade: String,
    val gradeName: String
) : TextProvider {
    /**
     * The names are joined with no separator, so "A" and "B" give "AB".
     */
    override fun provideText() = "$classTypeName$gradeName"
}
