/*
 * Models one album photo as an entry that the adapter library can place under section headers and
 * lay out by item type, and includes a secondary constructor that builds blank rows.
 */
package com.velritor.commonlibrary.model.entity.album

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * isHeader comes from SectionEntity and itemType from MultiItemEntity, so an adapter reads them to
 * choose a layout. The secondary constructor fills every other field from createTime alone, using
 * empty strings and nulls.
 */
data class AlbumPhotoInfo(
    val albumId: String?,
    val smartAlbumId: String?,
    val classId: String?,
    val createTime: String,
    val createUser: String,
    val deleted: Boolean?,
    val fileId: String,
    val id: String?,
    val imgUrl: String,
    val matchResult: Int?,
    val modify: String?,
    val type: String,
    val checked: Boolean?,
    var selected: Boolean = false,
    val updateTime: String,
    val childId: String?,
    val matchId: String?,
    val albumPhotoId: String?,
    val smartAlbumMatchResult: Int?,
    val empty:Boolean =false,
    override var isHeader: Boolean, override var itemType: Int
): SectionEntity, MultiItemEntity {

    //建立空items的假数据
    constructor(createTime:String,  isHeader:Boolean = false) : this(null, null, null, createTime, "", false, "", null, "", null, null, "",
        null, false, "", "", "","", null, isHeader, false, 1)


}
