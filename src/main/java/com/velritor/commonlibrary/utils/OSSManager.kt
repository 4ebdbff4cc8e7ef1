/*
 * Singleton that moves files between the device and one OSS bucket, using temporary STS
 * credentials fetched from commonService. Uploads run synchronously file by file: fetch a token,
 * build a client, then put the object keyed by its hash with a server callback. Downloads fetch a
 * download token and hand the streamed result to DownloadCallback asynchronously. The shared
 * ClientConfiguration is created lazily by initConfiguration before any client is built.
 */
package com.velritor.commonlibrary.utils

import app.adapter.toJsonRequestBody
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.Range
import com.velritor.commonlibrary.model.entity.OssToken
import com.velritor.commonlibrary.net.commonService
import com.ixtatix.baselibrary.utils.AppUtils
import app.common.GsonHolder
import app.common.ImageSaver
import app.common.Logger
import java.io.File
import com.velritor.commonlibrary.R

object OSSManager {
    val bucketName = "example-bucket"

    /**
     * Null until initConfiguration runs. Every OSSClient built here receives this same instance.
     */
    var configuration: ClientConfiguration? = null

    // 逐个获取上传凭证并上传文件，返回上传成功的文件id
    fun uploadFiles(
        filePaths: List<File>,
        onProgress: ((currentSize: Long, totalSize: Long, progress: Int) -> Unit)? = null
    ): List<String> {
        // Runs on the calling thread, because both the token request and putObject block.
        val list = ArrayList<String>(filePaths.size)
        for (i in filePaths.indices) {
            val pair = fetchUploadToken(filePaths[i])
            // A missing token stops the whole batch. For example, with three files and no token
            // for the second, the result holds only the first id and the third file is never
            // tried.
            if (pair == null) {
                onProgress?.invoke(filePaths[i].length(), filePaths[i].length(), 0)
                return list
            }
            // With an empty security token the file is not sent to OSS. Its id is still returned
            // and progress is reported as 100.
            if (pair.securityToken.isNullOrEmpty()) {
                list.add(pair.fileId)
                onProgress?.invoke(filePaths[i].length(), filePaths[i].length(), 100)
                continue
            }
            initConfiguration()
            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
                pair.accessKeyId, pair.accessKeySecret, pair.securityToken
            )
            // A new client is built for each file, because each one uses the credentials from its
            // own token.
            val oss: OSS =
                OSSClient(AppUtils.getApp(), AppUtils.getApp().getString(R.string.oss_endpoint), credentialProvider, configuration)
            // The object key is the file hash from the token, not the file name.
            val putObjectRequest = PutObjectRequest(bucketName, pair.fileSha256Hash, filePaths[i].path)
            putObjectRequest.progressCallback =
                OSSProgressCallback { request, currentSize, totalSize -> // 设置进度回调
                    onUploadProgress(onProgress, request, currentSize, totalSize)
                }
            // OSS posts this JSON body to callbackUrl after the upload. The body is the whole
            // token serialized by Gson.
            val callBack = object : HashMap<String, String>() {
                init {
                    put("callbackUrl", pair.callbackUrl) //设置OSS的回调服务器地址
                    put("callbackBodyType", "application/json") // 设置OSS回调的请求体类型
                    put("callbackBody", GsonHolder.getGson().toJson(pair)) //设置OSS回调的请求体
                }
            }
            putObjectRequest.callbackParam = callBack //设置OSS的回调信息
            try {
                val result = oss.putObject(putObjectRequest)
                list.add(pair.fileId)
                Logger.info("oss上传", "UploadSuccess:" + result.eTag)
            } catch (e: ClientException) {
                e.printStackTrace()
                Logger.warn("oss客户端异常：", e.message)
            } catch (e: ServiceException) {
                Logger.warn(
                    "oss上传失败：",
                    e.errorCode + "\n" + e.requestId + "\n" + e.hostId + "\n" + e.rawMessage
                )
            }
        }
        return list
    }

    private fun onUploadProgress(
        onProgress: ((currentSize: Long, totalSize: Long, progress: Int) -> Unit)?,
        putObjectRequest: PutObjectRequest,
        currentSize: Long,
        totalSize: Long
    ) {
        // Multiplying before dividing keeps integer precision. For example, 512 of 2048 gives
        // 100*512/2048 = 25. A totalSize of 0 reports 100.
        val progress = if (totalSize > 0) (100 * currentSize / totalSize).toInt() else 100 //计算进度
        onProgress?.invoke(currentSize, totalSize, progress)
    }

    fun initConfiguration() {
        // The configuration is created only when null, so later calls keep the first settings.
        configuration?:run {
            configuration = ClientConfiguration().apply {
                connectionTimeout = 15 * 1000 // 连接超时15秒
                socketTimeout = 15 * 1000 // socket超时15秒
                maxConcurrentRequest = 5 // 最大并发请求数5个
                maxErrorRetry = 2 // 失败后最大重试次数2次
            }
        }
    }

    fun downloadFile(
        path: String,
        start: Long,
        listener: ((currentSize: Long, totalSize: Long, progress: Int, ossIsError: Boolean) -> Unit)
    ) {
        // The token request blocks the caller. Only the object download below runs asynchronously.
        initConfiguration()
        // Without a download token, listener is called once with ossIsError set, then this returns.
        val ossToken = fetchDownloadToken() ?: return listener(0L, 0L, 0, true)
        initConfiguration()
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
            ossToken.accessKeyId, ossToken.accessKeySecret, ossToken.securityToken
        )
        val oss: OSS =
            OSSClient(AppUtils.getApp(), AppUtils.getApp().getString(R.string.oss_endpoint), credentialProvider, configuration)
        // 构造下载文件请求
        val get = GetObjectRequest(bucketName, path)
        // An end of -1 leaves the range open, so the download resumes from byte start to the end
        // of the object.
        get.range = Range(start, -1)
        // 设置下载进度回调
        get.setProgressListener(OSSProgressCallback<GetObjectRequest> { _, currentSize, totalSize ->
            onDownloadProgress(listener, get, currentSize, totalSize)
        })
        // 异步下载
        oss.asyncGetObject(get, DownloadCallback(path, listener))
    }

    fun fetchUploadToken(file: File): OssToken? {
        val params = HashMap<String, Any?>()
        params["fileName"] = file.name
        params["size"] = file.length()
        // The whole file is read into memory to hash it, then the digest goes through
        // TextEncoder.encode before being sent.
        val sha = o8.Sha256.digest(ImageSaver.readFileBytes(file))
        val input = encoding.TextEncoder.encode(sha)
        params["fileSha256Hash"] = input
        // ownerId is sent as null when there is no access token.
        params["ownerId"] = AppKvStore.getAccessToken()?.userId
        params["clientType"] = 3
        // execute is a blocking Retrofit call, and an IOException from it is not caught here, so
        // it reaches the caller.
        commonService.getUploadToken(params.toJsonRequestBody()).execute().let {
            // A failure response logs its error body and returns null, which uploadFiles treats as
            // the end of the batch.
            return if (it.isSuccessful) {
                GsonHolder.getGson().fromJson(it.body()!!.string(), OssToken::class.java)
            } else {
                Logger.debug("aaa", "GetOssToken错误：${it.errorBody()?.string()}")
                null
            }
        }
    }

    fun fetchDownloadToken(): OssToken? {
        // Follows the same request-and-parse steps as fetchUploadToken but sends no parameters. A
        // null result makes downloadFile report an error.
        commonService.getDownloadToken().execute().let {
            return if (it.isSuccessful) {
                GsonHolder.getGson().fromJson(it.body()!!.string(), OssToken::class.java)
            } else {
                Logger.debug("aaa", "GetOssDownloadToken错误：${it.errorBody()?.string()}")
                null
            }
        }
    }

    private fun onDownloadProgress(
        listener: (currentSize: Long, totalSize: Long, progress: Int, ossIsError: Boolean) -> Unit,
        request: GetObjectRequest,
        currentSize: Long,
        totalSize: Long
    ) {
        // Uses the same formula as uploads. For example, 300 of 1200 gives 25; a totalSize of 0
        // reports 100.
        val percent = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 100
        // Progress always carries ossIsError false. Errors arrive through DownloadCallback or the
        // missing-token path.
        listener(currentSize, totalSize, percent, false)
    }
}
