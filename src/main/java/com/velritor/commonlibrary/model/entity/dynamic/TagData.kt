/*
 * Pairs a tag string with its list of TagItem entries.
 */
package com.velritor.commonlibrary.model.entity.dynamic

data class TagData(
    val tag: String,
    val list: ArrayList<TagItem>
)
