/*
 * Bound and started service that resumes unfinished transfers from the repository's file list and
 * starts new ones on request. Each start command reads the current list once, and every record
 * that is incomplete, or has neither isDownload nor uploadAlbum set, becomes a DownloadTask or an
 * UploadTask. Clients in the same process reach the instance through LocalBinder and call
 * startDownload directly.
 */
package com.velritor.commonlibrary.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.file.task.DownloadTask
import com.velritor.commonlibrary.file.task.UploadTask
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.utils.ImageFileHelper
import com.teltetra.lychee.http.task.SpeedTask
import com.teltetra.lychee.http.task.Task
import com.ixtatix.baselibrary.utils.AppUtils
import app.common.GsonHolder
import app.common.Logger
import kotlinx.coroutines.launch
import java.io.File

class DownloadService : LifecycleService() {
    val binder = LocalBinder()
    private lateinit var allFile: LiveData<List<FileTransferInfo>>
    inner class LocalBinder : Binder() {
        fun getService(): DownloadService = this@DownloadService
    }

    fun startDownload(isDownload: Boolean, url: String, id: String, isOss: Boolean) {
        startDownloadTask(isDownload, url, id, isOss)
    }

    fun startDownloadTask(isDownload: Boolean, url: String, id: String, isOss: Boolean) {
        // True writes the URL into a freshly created image file, while false treats url as a local
        // path and uploads that file.
        if (isDownload) {
            val task = DownloadTask()
            val file = ImageFileHelper.createImageFile(this)
            task.setId(id)
            task.download(url, file, isOss)
        } else {
            (AppUtils.getApp() as MyApp).scope.launch {
                val fileInfo = try {
                    (AppUtils.getApp() as MyApp).repository.getFileById(id)
                } catch (e: Throwable) {
                    Logger.debug("aaa", "数据库查询id失败")
                    null
                }
                fileInfo?.let {
                    val task = UploadTask()
                    task.setId(id)
                    task.upload(File(url), isOss, it)
                }
            }
        }
    }

    fun observeAllFiles() {
        val myApp = application as MyApp
        val liveData = myApp.repository.allFiles.asLiveData()
        allFile = liveData
        // The service is the lifecycle owner, and the observer removes itself after the first list
        // arrives, so each onStartCommand resumes tasks at most once.
        allFile.observe(this) { fileList ->
            Logger.debug("aaa", GsonHolder.getGson().toJson(fileList))
            resumeTasks(fileList)
            liveData.removeObservers(this)
        }
    }

    private fun resumeTasks(fileList: List<FileTransferInfo>?) {
        fileList ?: return
        for (fileInfo in fileList) {
            // For example, a record with isComplete true but both flags false is still resumed.
            if (!fileInfo.isComplete || (!fileInfo.uploadAlbum && !fileInfo.isDownload)) {
                val task: Task = SpeedTask()
                // The task only carries the record's fields here. Its id, url and isOss are read
                // back from it to start the real transfer.
                task.assignAll(
                    fileInfo.id,
                    fileInfo.range,
                    fileInfo.progress,
                    fileInfo.fileName,
                    fileInfo.fileSize,
                    fileInfo.url,
                    fileInfo.filePath,
                    fileInfo.isOss,
                    fileInfo.error,
                )
                startDownload(fileInfo.isDownload, task.getUrl(), task.getId(), task.isOss())
            }
        }
    }


    override fun onBind(intent: Intent): IBinder {
        // LifecycleService relies on super.onBind to dispatch the lifecycle events that observe()
        // depends on.
        super.onBind(intent)
        return binder
    }

    override fun onDestroy() {
        // LiveData drops observers owned by this service once its lifecycle reaches DESTROYED.
        super.onDestroy()
        Logger.debug("aaa", "服务removeObserver")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug("aaa", "服务onStartCommand")
        observeAllFiles()
        return super.onStartCommand(intent, flags, startId)
    }
}
