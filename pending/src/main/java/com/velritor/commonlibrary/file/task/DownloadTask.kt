package com.velritor.commonlibrary.file.task

import app.network.ApiService
import com.velritor.commonlibrary.utils.DownloadCallback
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.model.entity.DownloadBean
import com.velritor.commonlibrary.utils.ImageFileHelper
import com.velritor.commonlibrary.utils.OSSManager
import com.teltetra.lychee.http.config.defaults.DownloadResponseCallBack
import com.teltetra.lychee.http.core.b
import com.teltetra.lychee.http.core.k
import com.teltetra.lychee.http.core.k_2
import com.teltetra.lychee.http.task.DefaultTask
import com.ixtatix.baselibrary.utils.AppUtils
import java.io.File
import kotlinx.coroutines.launch
import app.common.Logger
import retrofit2.Call

class DownloadTask : DefaultTask() {
    private var service: Call<*>? = null

    /**
     * Nothing is written when e() is empty, because e() becomes the row's primary key.
     */
    override fun u() {
        if (e().isNotEmpty()) {
            k(f() == 100)
            (AppUtils.getApp() as MyApp).apply {
                // The insert runs on the app scope, so u() returns before the row is written.
                scope.launch {
                    // albumType is 2 when j() is true, else 1, and j() also fills isOss; rows from
                    // here always have isDownload true and uploadAlbum false.
                    repository.insertFile(
                        FileTransferInfo(
                            e(),
                            "",
                            if (j()) 2 else 1,
                            "",
                            "",
                            "",
                            "",
                            "",
                            j(),
                            h(),
                            b(),
                            c(),
                            d(),
                            range = g(),
                            f(),
                            i(),
                            error = a(),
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
            n(isOss)
            o(url, saveFile.absolutePath)
            val split = url.split("/")
            if (isOss) {
                (AppUtils.getApp() as MyApp).scope.launch {
                    val key = if (split[3].trim().contains("convert_video")) {
                        split[3] + "/" + split[4] + "/" + (split[5].split("?")[0])
                    } else {
                        split[3].split("?")[0]
                    }
                    OSSManager.instance.downloadFile(
                        key,
                        b(g())
                    ) { progress, isAll, isStart, isError ->
                        //正在下载
                        v().k("", progress, isAll, 0, isStart)
                        // The error flag is checked first, so it wins even when isStart reaches
                        // 100.
                        if (isError) {
                            //下载失败
                            this@DownloadTask.k(false);
                            this@DownloadTask.l(true)
                        } else if (isStart == 100) {
                            //下载成功
                            this@DownloadTask.k(true);
                            this@DownloadTask.l(false)
                        }
                    }
                }
            } else {
                val call =
                    k_2.c().d(ApiService::class.java)
                        .downloadBreakingPoint(
                            split[5].trim(),
                            split[6].trim(),
                            split[7].trim().split("?")[0].trim(),
                            b(g())
                        )
                val file = k(saveFile, g())
                val downloadCallback = DownloadCallback<DownloadBean>().header(v())
                    .onSuccess {
                        ImageFileHelper.instance.scanFileToGallery(saveFile)
                        k(true);
                        l(false);
                        Logger.log("aaa", "下载成功")
                    }.onFailed { code, errorMsg ->
                        k(false);
                        l(true);
                        Logger.log("aaa", "下载失败：$code  $errorMsg")
                    }
                val modelResult =
                    k_2.b(DownloadBean::class.java)
                modelResult.c(downloadCallback)
                call.enqueue(DownloadResponseCallBack(DownloadBean::class.java, file, modelResult))
                // Only this path keeps a Call; for OSS downloads service stays null.
                service = call
            }
        } catch (e: Exception) {
            k(false)
            l(true)
        }
    }
}
