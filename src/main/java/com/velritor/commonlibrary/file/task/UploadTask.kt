/*
 * Uploads one file, either through OSSManager or through a Retrofit call that sends a text-encoded
 * digest of the file bytes, then attaches the returned file id to an album endpoint chosen by
 * albumType. Each outcome sets the complete and error flags and saves a FileTransferInfo snapshot
 * through the app repository in a coroutine on the app scope. upload must run first, because it
 * assigns fileInfo, which setRepository and addAlbumPhoto both read. Progress reaches the task
 * through onUpdate, and the overridden onProgressChanged saves the record again.
 */
package com.velritor.commonlibrary.file.task

import app.adapter.toJsonRequestBody
import callback.ResultCallback
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.model.entity.ResultBean
import com.velritor.commonlibrary.model.entity.UploadResult
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.OSSManager
import com.teltetra.lychee.http.config.defaults.DefaultCallback
import com.teltetra.lychee.http.core.HttpCore
import com.teltetra.lychee.http.core.bindCall
import com.teltetra.lychee.http.task.DefaultTask
import com.ixtatix.baselibrary.utils.AppUtils
import app.common.GsonHolder
import app.common.ImageSaver
import app.common.Logger
import digest.ByteEncoder
import encoding.TextEncoder
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import app.network.ApiService
import retrofit2.Call
import java.io.File

class UploadTask : DefaultTask() {
    /**
     * Holds the Retrofit call that the non-OSS path enqueues.
     */
    private var service: Call<*>? = null
    /**
     * Assigned only in upload; calling setRepository or addAlbumPhoto before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileInfo: FileTransferInfo

    /**
     * Copies the album fields from fileInfo and the task's current id, paths, size, range,
     * progress and flags into a new record, then inserts it asynchronously. fileId stays empty
     * until the server returns one, and uploadAlbum records whether the album step succeeded.
     */
    fun setRepository(fileId: String = "",uploadAlbum:Boolean=false) {
        (AppUtils.getApp() as MyApp).scope.launch {
            val repository = (AppUtils.getApp() as MyApp).repository
            repository.insertFile(
                FileTransferInfo(
                    getId(),
                    fileInfo.albumId,
                    fileInfo.albumType,
                    fileInfo.schoolId,
                    fileInfo.classId,
                    fileInfo.childId,
                    fileInfo.fileType,
                    fileId,
                    fileInfo.isOss,
                    getUrl(),
                    getFileName(),
                    getFilePath(),
                    getFileSize(),
                    getRange(),
                    getProgress(),
                    isComplete(),
                    isError(),
                    false,
                    uploadAlbum
                )
            )
        }
    }

    override fun onProgressChanged() {
        // Only tasks with an id are saved; progress 99 stores complete=false, and 100 stores true.
        if (getId().isNotEmpty()) {
            setComplete(getProgress() == 100)
            setRepository()
        }
    }


    fun upload(file: File, isOss: Boolean, fileInfo: FileTransferInfo) {
        try {
            this.fileInfo = fileInfo
            // The same absolute path is used as both the url and the file path.
            setUrlAndFilePath(file.absolutePath, file.absolutePath)

            // When fileInfo already carries an id and the album step has not succeeded, the upload
            // is skipped and only the album registration is retried with that id.
            if(fileInfo.filedIds.isNotEmpty() && !fileInfo.uploadAlbum){
                addAlbumPhoto(fileInfo.filedIds)
                return
            }
             if (isOss) {
                val mlist = mutableListOf<File>()
                mlist.add(file)
                 runCatching {
                     // OSS progress is passed to onUpdate with an empty first argument and 0L in
                     // the fourth slot.
                     OSSManager.uploadFiles(mlist) { currentSize, totalSize, uploadProgress ->
                         onUpdate(
                             "",
                             currentSize,
                             totalSize,
                             0L,
                             uploadProgress
                         )
                     }
                 }.onSuccess {
                    setComplete(true)
                    setError(false)
                    // The list holds one file, so it[0] is that file's id.
                    setRepository(it[0])
                    addAlbumPhoto(it[0])
                }.onFailure {
                     setComplete(false)
                     setError(true)
                     setRepository()
                 }
            } else {

                val hashList = mutableListOf<String>()

                 // If hashing throws or returns null, the task is marked as failed and returns
                 // before any network call.
                 val md5 = try {
                     TextEncoder.encode(ByteEncoder.encode(ImageSaver.readFileBytes(file)))
                 } catch (e: Exception) {
                     setComplete(false)
                     setError(true)
                     setRepository()
                     return
                 }
                 if(md5==null){
                     setComplete(false)
                     setError(true)
                     setRepository()
                     return
                 }
                hashList.add(md5)
                // Stripping the first and last characters removes the JSON array brackets, so
                // ["x"] becomes "x" with its quotes kept.
                val prefix = GsonHolder.getGson().toJson(hashList)
                val service: ApiService = HttpCore.retrofit.create(ApiService::class.java)
                val call = service.uploadFile(file, prefix.substring(1,prefix.length-1), AppKvStore.getChildItemOrLogin().schoolId)

                val mCallback = ResultCallback<ResultBean<UploadResult>>().apply {
                    // Routes request progress into this task's onUpdate, as the OSS path does.
                    setOnUpdate(this@UploadTask.onUpdate)
                    onSuccess {
                        setComplete(true)
                        setError(false)
                        setRepository(it.data!!.fileId)
                        addAlbumPhoto(it.data!!.fileId)
                        Logger.log("aaa","上传文件成功")
                    }
                    onFailure { code, msg ->
                        setComplete(false)
                        setError(true)
                        setRepository()
                        Logger.log("aaa","上传文件失败：$code  $msg")

                    }
                }
                val mRequest =
                    HttpCore.newRequest(ResultBean::class.java)
                        .apply { setCallback(mCallback) }
                // The callback is bound using the call's string form before the call is enqueued.
                bindCall(mCallback, call.toString())
                // Runs asynchronously; the result reaches mCallback through the DefaultCallback
                // that wraps mRequest.
                call.enqueue(DefaultCallback(mRequest))
                this.service = call
            }

        } catch (e: Exception) {
            // Catches only synchronous failures; failures after enqueue arrive through onFailure.
            Logger.log("aaa","上传文件error:$" + e.stackTrace)
            setComplete(false)
            setError(true)
            setRepository()
        }
    }




    /**
     * The body keys depend on albumType. For example, type 2 sends childId and smartAlbumId, type
     * 3 sends schoolId and albumId, and type 4 sends albumId and childId. Any other type sends
     * classId and albumId, plus childId when one is present; with childId "c1", the request goes
     * to addArchiveAlbumPhoto.
     */
    fun addAlbumPhoto(fileId: String) {
        val map = HashMap<String, Any?>()
        if (fileInfo.albumType ==2) { //智能相册
            map["childId"] = fileInfo.childId
            map["smartAlbumId"] = fileInfo.albumId
        } else if (fileInfo.albumType ==3) {//校园相册
            map["schoolId"] = fileInfo.schoolId
            map["albumId"] = fileInfo.albumId
        } else if (fileInfo.albumType ==4) {//成长档案相册
            map["albumId"] = fileInfo.albumId
            map["childId"] = fileInfo.childId
        } else { //班级相册
            map["classId"] = fileInfo.classId
            map["albumId"] = fileInfo.albumId
            if (!fileInfo.childId.isNullOrEmpty()) { //成长相册
                map["childId"] = fileInfo.childId
            }
        }
        // The key is spelled filedIds and holds a one-element list.
        map["filedIds"] = mutableListOf(fileId)
        map["fileType"] = fileInfo.fileType
        (AppUtils.getApp() as MyApp).scope.launch {
            runCatching {
                if (fileInfo.albumType ==2) {
                    commonService.addBatchSmartAlbumPhoto(map.toJsonRequestBody())
                } else if (fileInfo.albumType ==4) {
                    commonService.addBatchArchiveScreenagePhoto(map.toJsonRequestBody())
                } else if (fileInfo.albumType ==3) {
                    // Before the school and class requests, the child's or login's school URL is
                    // registered under the "edu" domain name.
                    RetrofitUrlManager.getInstance()
                        .putDomain(
                            "edu",
                            AppKvStore.getChildItemOrLogin().schoolUrl
                        )
                    commonService.addBatchSchoolAlbumPhoto(map.toJsonRequestBody())
                } else { //班级相册、成长档案
                    RetrofitUrlManager.getInstance()
                        .putDomain(
                            "edu",
                            AppKvStore.getChildItemOrLogin().schoolUrl
                        )
                    // When childId is empty the class-album endpoint is used; otherwise the
                    // archive endpoint is used.
                    if (fileInfo.childId.isNullOrEmpty()) {
                        commonService.addBatchClassAlbumPhoto(map.toJsonRequestBody())
                    } else {
                        commonService.addArchiveAlbumPhoto(map.toJsonRequestBody())
                    }
                }
            }.onSuccess {
                // Saves the id with uploadAlbum true, which marks the album step as done.
                setRepository(fileId,true)
                Logger.log("aaa", "上传相册成功：$fileId")
            }.onFailure {
                // Saves the id together with the error flag and uploadAlbum false. The upload
                // itself succeeded, but the album step failed.
                setComplete(false)
                setError(true)
                setRepository(fileId,false)
                Logger.log("aaa","上传相册失败：${it.message}")
            }
        }
    }
}
