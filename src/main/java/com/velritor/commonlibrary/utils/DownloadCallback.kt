/*
 * OSS completion callback that streams a downloaded object into a new image file and scans that
 * file into the gallery. The listener is called only on failure, with zeros and the error flag
 * set. A successful download reports nothing through it.
 */
package com.velritor.commonlibrary.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.teltetra.lychee.http.core.k
import com.ixtatix.baselibrary.utils.AppUtils
import app.common.Logger
import java.io.IOException

class DownloadCallback(
    private val path: String,
    private val listener: (currentSize: Long, totalSize: Long, progress: Int, ossIsError: Boolean) -> Unit
) :
    OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
        val inputStream = result.objectContent
        var len = -1
        val buffer = ByteArray(2048)
        try {
            val s = path.split(".")
            // The extension comes from the last dot-separated segment. For example, "a.b.png"
            // gives ".png", and a path with no dot gives ".jpg".
            val appendix = if (s.size > 1) ".${s.last()}" else ".jpg"
            val destinationFile = ImageFileHelper.createImageFile(AppUtils.getApp(), appendix)
            val outputStream = destinationFile.k(0L)
            outputStream.use {
                // Input is copied in 2048-byte chunks until read returns -1, and use closes the
                // output stream even if a write fails.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
            }
            ImageFileHelper.scanFileToGallery(destinationFile)
        } catch (e: IOException) {
            listener(0, 0, 0, true)
            e.printStackTrace()
            Logger.error("aaa", "oss下载IO：${e.message}")
        } finally {
            // runCatching swallows errors from closing, so they cannot replace an earlier
            // exception.
            runCatching { inputStream.close() }
        }
    }

    override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        // The error flag is sent before anything is logged. When both exceptions are present, both
        // are logged.
        listener(0, 0, 0, true)
        if (clientException != null) {
            clientException.printStackTrace()
            Logger.error("aaa", "oss下载异常：${clientException.message}")
        }
        if (serviceException != null) {
            Logger.error("aaa", "oss下载异常：${serviceException.errorCode}")
        }
    }
}
