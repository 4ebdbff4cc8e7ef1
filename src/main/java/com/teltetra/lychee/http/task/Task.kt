/*
 * Holds the serializable state of one file task: its id, remote url, local path and file name, the
 * transferred range, total size and progress, plus complete, error and oss flags. Gson maps the
 * annotated fields by their given JSON names, while complete, error and oss keep their field
 * names. assignAll restores every field except complete and createTime at once. During a transfer,
 * updateProgress changes only progress, range and fileSize.
 */
package com.teltetra.lychee.http.task

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 所有任务的基本实体
 */
open class Task : Serializable {
    @SerializedName("id")
    private var taskId = ""

    /**
     * Set through updateProgress's range argument; DefaultTask's onUpdate passes its currentSize
     * there, so range counts what is done out of fileSize.
     */
    @SerializedName("range")
    private var range: Long = 0

    @SerializedName("progress")
    private var progress = 0

    private var complete = false

    private var error = false

    /**
     * Stamped when the object is built; no setter or assignAll changes it.
     */
    @SerializedName("createTime")
    private var createTime = System.currentTimeMillis()

    @SerializedName("fileSize") //文件总大小
    private var fileSize: Long = 0

    @SerializedName("url")
    private var url = ""

    @SerializedName("filePath")
    private var filePath = ""

    @SerializedName("fileName")
    private var fileName = ""

    private var oss = false

    fun isError() =
        error

    fun getFileName() =
        fileName

    fun getFilePath() =
        filePath

    fun getFileSize() =
        fileSize

    fun getId() =
        taskId

    fun getProgress() =
        progress

    fun getRange() =
        range

    fun getUrl() =
        url

    fun isComplete() =
        complete

    fun isOss() =
        oss

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    fun setError(error: Boolean) {
        this.error = error
    }


    fun setId(id: String) {
        this.taskId = id
    }

    fun setOss(oss: Boolean) {
        this.oss = oss
    }

    open fun setUrlAndFilePath(url: String, filePath: String) {
        this.url = url
        this.filePath = filePath
    }

    open fun assignAll(
        id: String, range: Long, progress: Int, fileName: String, fileSize: Long,
        url: String, filePath: String, isOss: Boolean, error: Boolean
    ) {
        this.taskId = id
        this.range = range
        this.progress = progress
        this.fileName = fileName
        this.fileSize = fileSize
        this.url = url
        this.filePath = filePath
        this.oss = isOss
        this.error = error
    }

    open fun updateProgress(progress: Int, range: Long, fileSize: Long) {
        this.progress = progress
        this.range = range
        this.fileSize = fileSize
    }
}
