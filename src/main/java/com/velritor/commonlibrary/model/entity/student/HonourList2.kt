/*
 * Holds one honour record (its school, class and term identifiers, file and image links, and its
 * timestamps) along with a mutable isChecked flag for screen selection. The secondary constructor
 * builds a placeholder item that carries only a creation time.
 */
package com.velritor.commonlibrary.model.entity.student

data class HonourList2(
    val childId: String,
    val classId: String,
    val cover: String?,
    val createTime: String,
    val deleted: Boolean,
    val fileId: String,
    val id: String,
    val schoolId: String,
    val schoolTerm: String,
    val templateId: String,
    val title: String,
    val updateTime: String,
    val year: String,
    val name: String,
    val background: String?,
    val backgroundUrl: String?,
    val fileIdUrl: String?,

    /*用于界面控制*/
    var isChecked : Boolean = false,

    //空对象
    val isEmpty: Boolean = false,
) {
    /**
     * Sets every required string to "" and every nullable field to null. isChecked stays false, so
     * only createTime and isEmpty tell placeholders apart.
     */
    constructor(createTime: String, isEmpty: Boolean = false)
            : this("", "", null,
        createTime,
        false, "", "",
        "", "", "", "",
        "", "", "", null, null,
        null, isEmpty = isEmpty)
}
