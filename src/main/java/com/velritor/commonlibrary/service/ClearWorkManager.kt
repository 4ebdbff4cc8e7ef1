/*
 * WorkManager job that clears the picture selector's cache once no stored transfer record has both
 * isDownload and uploadAlbum false, returning success in every case.
 */
package com.velritor.commonlibrary.service

import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import com.velritor.commonlibrary.init.MyApp
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.permissions.PermissionChecker
import app.common.Logger
import me.hgj.jetpackmvvm.base.appContext

class ClearWorkManager(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    fun clearPictureCache(context: Context) {
        // Without storage write permission nothing is deleted and no error is raised.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 需要内存卡读写权限
            PictureCacheManager.deleteAllCacheDirRefreshFile(context)
        }
    }

    override fun doWork(): Result {
        // Waits for the first emission of allFiles, and null means the flow ended without
        // emitting. The name appContext resolves to the imported top-level value, because
        // constructor parameters are not visible in member functions.
        val list=runBlocking { (appContext as MyApp).repository.allFiles.firstOrNull() }
        if (list!=null){
            val notFinish=list.count { !it.isDownload&&!it.uploadAlbum }
            if (notFinish==0){
                clearPictureCache(appContext)
            }
        }
        Logger.debug(
            "aaa", "ClearWorkManager"
        )
        return Result.success()
    }
}
