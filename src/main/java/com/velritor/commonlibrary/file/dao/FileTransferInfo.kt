/*
 * Room entity for one file transfer, keyed by id, that keeps album and school location fields next
 * to the transfer state (range, progress, completion, error). The secondary constructor builds a
 * new record with empty fileName and filePath and default range, progress, completion, error and
 * uploadAlbum values.
 */
package com.velritor.commonlibrary.file.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class FileTransferInfo(
    @PrimaryKey val id: String,
    val albumId: String,
    val albumType: Int,
    val schoolId: String,
    val classId: String,
    val childId: String? = null,
    val fileType: String,
    val filedIds: String,
    val isOss: Boolean,
    val url: String,
    val fileName: String,
    val filePath: String,
    val fileSize: Long = 0,
    val range: Long = 0,
    val progress: Int = 0,
    val isComplete: Boolean = false,
    var error: Boolean = false,
    val isDownload: Boolean = false,
    val uploadAlbum: Boolean = false
) {
    /**
     * Only fileSize and isDownload are taken from the tail fields; everything after them keeps its
     * default.
     */
    constructor(
        id: String,
        albumId: String,
        albumType: Int,
        schoolId: String,
        classId: String,
        childId: String?,
        fileType: String,
        filedIds: String,
        isOss: Boolean,
        url: String,
        fileSize: Long,
        isDownload: Boolean
    ) : this(
        id,
        albumId,
        albumType,
        schoolId,
        classId,
        childId,
        fileType,
        filedIds,
        isOss,
        url,
        "",
        "",
        fileSize,
        isDownload = isDownload
    )
}
