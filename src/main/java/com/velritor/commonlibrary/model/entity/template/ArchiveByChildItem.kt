/*
 * Holds one archive entry for a child, with title, createTime and isChecked left mutable so the
 * entry's selection state can change; the secondary constructor builds a placeholder entry.
 */
package com.velritor.commonlibrary.model.entity.template

/**
 * 幼儿档案的返回值实体
 * @property archiveId          档案Id
 * @property infoId          档案类别的Id
 */
data class ArchiveByChildItem(
    val cover: String? = null,
    var createTime: String,
    val id: String,
    var title: String? = null,
    val type: String,
    val typeName: String? = null,
    val infoId: String,
    val archiveId: String? = null,
    var isChecked: Boolean = false, //是否选中
    val isEmpty: Boolean = false,       //是否空对象，用于占位
    val markId: String? = null,
) {
    /**
     * Fills id, type and infoId with "0", so only createTime and isEmpty distinguish one
     * placeholder from another.
     */
    constructor(createTime: String, isEmpty: Boolean = false) : this(
        createTime = createTime,
        id = "0",
        type = "0",
        infoId = "0",
        isEmpty = isEmpty
    ) {
        this.createTime = createTime
    }
}
