package com.teltetra.lychee.http.task

import a2.c_2
import java.io.Serializable

/**
 * 所有任务的基本实体
 */
open class Task : Serializable {
    @c_2("id")
    private var id = ""

    @c_2("range")
    private var range: Long = 0

    @c_2("progress")
    private var progress = 0

    private var isComplete = false

    private var error = false

    /**
     * Stamped when the object is built. Neither assignAll nor updateProgress changes it.
     */
    @c_2("createTime")
    private var createTime = System.currentTimeMillis()

    @c_2("fileSize") //文件总大小
    private var fileSize: Long = 0

    @c_2("url")
    private var url = ""

    @c_2("filePath")
    private var filePath = ""

    @c_2("fileName")
    private var fileName = ""

    private var isOss = false

    fun isError() =
        error

    fun getFileName() =
        fileName

    fun getFilePath() =
        filePath

    fun getFileSize() =
        fileSize

    fun getId() =
        id

    fun getProgress() =
        progress

    fun getRange() =
        range

    fun getUrl() =
        url

    fun isComplete() =
        isComplete

    fun isOss() =
        isOss

    fun setComplete(complete: Boolean) {
        isComplete = complete
    }

    fun setError(error: Boolean) {
        this.error = error
    }


    fun setId(id: String) {
        this.id = id
    }

    fun setOss(oss: Boolean) {
        isOss = oss
    }

    /**
     * Leaves fileName and the progress fields as they were.
     */
    open fun setUrlAndFilePath(url: String, filePath: String) {
        this.url = url
        this.filePath = filePath
    }

    /**
     * Overwrites every field except isComplete and createTime, so callers must pass each value,
     * even unchanged ones.
     */
    open fun assignAll(
        id: String, range: Long, progress: Int, fileName: String, fileSize: Long,
        url: String, filePath: String, isOss: Boolean, error: Boolean
    ) {
        this.id = id
        this.range = range
        this.progress = progress
        this.fileName = fileName
        this.fileSize = fileSize
        this.url = url
        this.filePath = filePath
        this.isOss = isOss
        this.error = error
    }

    /**
     * range is the size completed so far (DefaultTask passes currentSize here) and fileSize is the
     * total. For example, 512 of 2048 bytes gives range 512 and fileSize 2048.
     */
    open fun updateProgress(progress: Int, range: Long, fileSize: Long) {
        this.progress = progress
        this.range = range
        this.fileSize = fileSize
    }
}
