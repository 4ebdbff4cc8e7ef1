package com.velritor.commonlibrary.model.entity.album

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * <p><b>Package:</b> com.velritor.commonlibrary.model.entity.album </p>
 * <p><b>Classname:</b> TimeAlbumItem </p>
 */
data class TimeAlbumItem(
    val createTime: String,
    val file_id: String,
    val img_url: String,
    val match_id: String,
    var isChecked: Boolean,
    val type: String?,
    var selected: Boolean = false,
    override var isHeader: Boolean,
    override var itemType: Int
) : SectionEntity, MultiItemEntity {

    /**
     * 获取Item類型
     */
    val itemType2: String
        get() = type ?: "Picture"

}
