/*
 * Describes one school photo in a form that sectioned, multi-type lists from the com.chad adapter
 * library can display directly.
 */
package com.velritor.commonlibrary.model.entity.album

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * isHeader marks a section header row and itemType selects the row's view type; isChecked and
 * selected are separate mutable flags, and selected defaults to false.
 */
data class SchoolPhotoInfo(
    val albumId: String,
    var isChecked: Boolean,
    val createTime: String,
    val createUser: String,
    val deleted: Boolean,
    val fileId: String,
    val id: String,
    val imgUrl: String,
    val matchResult: Int,
    val modify: Any?,
    val photoName: String?,
    val schoolId: String,
    val type: String,
    val updateTime: String,
    var selected: Boolean = false,
    override var isHeader: Boolean,
    override var itemType: Int
) : SectionEntity,MultiItemEntity
