/*
 * Downloads one file, either from OSS object storage or through a Retrofit range request, and
 * saves snapshots of the transfer in the local database. download records the OSS flag, URL and
 * save path first, then starts from the current range; progress goes to onUpdate and the callbacks
 * set the complete and error flags. Each onProgressChanged call inserts the task's current state
 * as a FileTransferInfo row on the app's coroutine scope.
 */
package com.velritor.commonlibrary.file.task

import app.network.ApiService
import callback.DownloadCallback
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.model.entity.DownloadBean
import com.velritor.commonlibrary.utils.ImageFileHelper
import com.velritor.commonlibrary.utils.OSSManager
import com.teltetra.lychee.http.config.defaults.DownloadResponseCallBack
import com.teltetra.lychee.http.core.b
import com.teltetra.lychee.http.core.k
import com.teltetra.lychee.http.core.HttpCore
import com.teltetra.lychee.http.task.DefaultTask
import com.ixtatix.baselibrary.utils.AppUtils
import java.io.File
import kotlinx.coroutines.launch
import app.common.Logger
import retrofit2.Call

class DownloadTask : DefaultTask() {
    /**
     * Holds the enqueued Retrofit call on the non-OSS path; it stays null for OSS downloads.
     */
    private var service: Call<*>? = null

    /**
     * Nothing is written when the id is empty, because the id becomes the row's primary key.
     */
    override fun onProgressChanged() {
        if (getId().isNotEmpty()) {
            // Completion comes from progress alone, so this replaces any flag set by the download
            // callbacks; a progress of 99 is stored as incomplete.
            setComplete(getProgress() == 100)
            (AppUtils.getApp() as MyApp).apply {
                // The getters are read inside the coroutine, so the row reflects the task's state
                // when the coroutine runs, not when this method was called.
                scope.launch {
                    // albumType is 2 when isOss() is true, else 1, and isOss() also fills isOss; rows from
                    // here always have isDownload true and uploadAlbum false.
                    repository.insertFile(
                        FileTransferInfo(
                            getId(),
                            "",
                            if (isOss()) 2 else 1,
                            "",
                            "",
                            "",
                            "",
                            "",
                            isOss(),
                            getUrl(),
                            getFileName(),
                            getFilePath(),
                            getFileSize(),
                            range = getRange(),
                            getProgress(),
                            isComplete(),
                            error = isError(),
                            true,
                            false
                        )
                    )
                }
            }
        }
    }

    fun download(url: String, saveFile: File, isOss: Boolean) {
        try {
            setOss(isOss)
            setUrlAndFilePath(url, saveFile.absolutePath)
            val split = url.split("/")
            if (isOss) {
                (AppUtils.getApp() as MyApp).scope.launch {
                    // A first segment containing convert_video gives a three-segment key such as
                    // convert_video/a/b.mp4 with the query cut from the last part; otherwise the
                    // key is the first segment without its query.
                    val key = if (split[3].trim().contains("convert_video")) {
                        split[3] + "/" + split[4] + "/" + (split[5].split("?")[0])
                    } else {
                        split[3].split("?")[0]
                    }
                    OSSManager.downloadFile(
                        key,
                        b(getRange())
                    ) { progress, isAll, isStart, isError ->
                        //正在下载
                        onUpdate("", progress, isAll, 0, isStart)
                        // An error wins over completion; success is marked only when isStart
                        // equals 100, and other updates leave both flags unchanged.
                        if (isError) {
                            //下载失败
                            this@DownloadTask.setComplete(false);
                            this@DownloadTask.setError(true)
                        } else if (isStart == 100) {
                            //下载成功
                            this@DownloadTask.setComplete(true);
                            this@DownloadTask.setError(false)
                        }
                    }
                }
            } else {
                val call =
                    HttpCore.retrofit.create(ApiService::class.java)
                        .downloadBreakingPoint(
                            split[5].trim(),
                            split[6].trim(),
                            split[7].trim().split("?")[0].trim(),
                            b(getRange())
                        )
                val file = saveFile.k(getRange())
                val downloadCallback = DownloadCallback<DownloadBean>().header(onUpdate)
                    .onSuccess {
                        // A successful download is also scanned into the gallery before the flags
                        // are set.
                        ImageFileHelper.scanFileToGallery(saveFile)
                        setComplete(true);
                        setError(false);
                        Logger.log("aaa", "下载成功")
                    }.onFailed { code, errorMsg ->
                        setComplete(false);
                        setError(true);
                        Logger.log("aaa", "下载失败：$code  $errorMsg")
                    }
                val modelResult =
                    HttpCore.newRequest(DownloadBean::class.java)
                modelResult.setCallback(downloadCallback)
                // enqueue returns at once; DownloadResponseCallBack receives the target file and
                // modelResult, whose callback is downloadCallback.
                call.enqueue(DownloadResponseCallBack(DownloadBean::class.java, file, modelResult))
                service = call
            }
        } catch (e: Exception) {
            // Reached on synchronous failures, such as a non-OSS URL with fewer than eight
            // '/'-separated parts.
            setComplete(false)
            setError(true)
        }
    }
}
