/*
 * Holds one album photo record together with mutable list state: isChecked and selected track the
 * user's choice, while isHeader and itemType let a sectioned, multi-type list adapter treat it as
 * a header or an item.
 */
package com.velritor.commonlibrary.model.entity.album

import app.weburl.AlbumTypes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Since selected defaults to false and itemType to 0, callers need only supply isHeader beyond the
 * record fields.
 */
data class FamilyTimePicture(
    val albumId: String?,
    val albumPhotoId: String?,
    val checked: Boolean,
    val childId: String?,
    val classId: String?,
    val createTime: String,
    val createUser: String?,
    val deleted: String?,
    val fileId: String,
    val id: String,
    val imgUrl: String,
    val isUpdate: String?,
    val matchId: String?,
    val modify: String?,
    val schoolId: String?,
    val source: String?,
    val time: String,
    val type: String?,
    val weekDay: String,
    var isChecked: Boolean,
    var selected: Boolean = false,
    override var isHeader: Boolean,
    override var itemType: Int = 0
) : SectionEntity, MultiItemEntity {
    // Falls back to the default type key when no type is set
    fun getTypeOrDefault() = this.type ?: AlbumTypes.key(1)
}
