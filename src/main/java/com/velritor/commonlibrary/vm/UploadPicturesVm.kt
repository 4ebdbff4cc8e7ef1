/*
 * Uploads picked images or videos and exposes the outcomes through LiveData fields that screens
 * observe. Two paths send files to object storage through OSSManager on the IO dispatcher. They
 * post plain URLs, or null when the result is empty or any error is thrown. A third path builds a
 * multipart request with MD5 digests for the education service and hands it to request, which
 * fills uploadResult with a ResultState. Before each upload, files over maxFileSize are replaced
 * by a compressed copy, except videos on the two multi-file paths.
 */
package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.codec.HexUtils
import app.common.GsonHolder
import app.common.ImageSaver
import app.digest.MD5
import com.velritor.commonlibrary.model.entity.UploadImageReturn
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.OSSManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.progress.ProgressRequestBody
import me.hgj.jetpackmvvm.network.progress.ProgressRequestListener
import me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 公用接口  viewmodel
 */
class UploadPicturesVm:BaseViewModel() {

    //通过文件地址 换取fileId
    val fileIdResult = MutableLiveData<ResultState<String>>()

    /*
     * 上传图片文件, 返回图片链接 (多张)
     */
    private val maxFileSize = 20 * 1024 * 1024
    /**
     * Receives the URL list from uploadFiles, or null when the upload fails or returns no URLs.
     */
    val imageUrls= MutableLiveData<List<String>>()

    /*
     * 上传图片文件, 返回图片链接 (1张)
     */
    val imageUrl= MutableLiveData<String>()

    /**
     * Filled by request in uploadEduFiles with the education service's upload response.
     */
    val uploadResult = MutableLiveData<ResultState<java.util.ArrayList<UploadImageReturn>>>()

    fun fetchFileId(fileId: String){
        // request runs the service call and reports its loading, success or error state into
        // fileIdResult.
        request({ commonService.copyFileId(fileId) }, fileIdResult)
    }

    fun uploadFiles(files : List<File>, isVideo: Boolean = false, onUpdate: ((p: Int)->Unit)? = null){
        viewModelScope.launch(Dispatchers.IO) {
            val listEdit = mutableListOf<File>()
            for (file in files) {
                var f = file
                // Only non-video files strictly above 20 * 1024 * 1024 = 20,971,520 bytes are
                // compressed, so a file of exactly that size is sent as is.
                if (!isVideo && file.length() > maxFileSize) {
                    f = MediaPickerUtils.compressImage(file)
                }
                listEdit.add(f)
            }
            val result = kotlin.runCatching {
                // The callback forwards only the percentage, and only for videos, so image uploads
                // report no progress.
                return@runCatching OSSManager.uploadFiles(listEdit) { currentSize, totalSize, progress ->
                    if (isVideo) onUpdate?.invoke(progress)
                }
            }

            // An empty list and a failure both end in a null post, so observers must read null as
            // nothing uploaded.
            if (result.isSuccess) {
                result.getOrThrow().let {
                    if (it.size > 0) {
                        imageUrls.postValue(it)
                    } else {
                        imageUrls.postValue(null)
                    }
                }
            }
            if (result.exceptionOrNull() != null) {
                imageUrls.postValue(null)
            }
        }

    }

    fun uploadSingleFile(file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            val files = arrayListOf<File>()
            // Unlike uploadFiles, this path has no video flag and compresses any oversized file.
            files.add(if (file.length() > maxFileSize) MediaPickerUtils.compressImage(file) else file)
            val result = kotlin.runCatching {
                return@runCatching OSSManager.uploadFiles(files)
            }

            if (result.isSuccess) {
                result.getOrThrow().let {
                    if (it.size > 0) {
                        // Only the first returned URL is kept.
                        imageUrl.postValue(it[0])
                    } else {
                        imageUrl.postValue(null)
                    }
                }
            }
            if (result.exceptionOrNull() != null) {
                imageUrl.postValue(null)
            }
        }
    }

    /*
     * 上传图片文件到教育系统
     */
    fun uploadEduFiles(files : List<File>, isVideo: Boolean = false, progressListener: ProgressRequestListener? = null){
        request({
            /**
             * 处理图片
             */
            val listEdit = mutableListOf<File>()
            for (file in files) {
                var f = file
                if (file.length() > maxFileSize && !isVideo) {
                    f = MediaPickerUtils.compressImage(file)
                }
                listEdit.add(f)
            }

            /**
             * 提取文件md5
             */
            val body = mutableListOf<MultipartBody.Part>()
            var md5Json = mutableListOf<Any>()
            for (file in listEdit) {
                val fileRBody = file.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                val part = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    ProgressRequestBody(fileRBody, progressListener)
                )
                body.add(part)
                if (!isVideo) {
                    // Each image is read fully into memory, hashed and hex-encoded, so digests
                    // line up with the parts in order.
                    val md5 = HexUtils.bin2hex(MD5.calculateMD5(ImageSaver.readFileBytes(file)))
                    md5Json.add(md5)
                } else {
                    // For videos the list is cleared on every pass, so it ends empty and no
                    // digests are sent.
                    md5Json.clear()
                }
            }
            var p: String = GsonHolder.getGson().toJson(md5Json)
            // Strips the JSON brackets, so ["ab","cd"] becomes "ab","cd" with the quotes kept, and
            // an empty list [] becomes an empty string.
            p = p.substring(1, p.length - 1)

            //更换域名
            RetrofitUrlManager.getInstance()
                .putDomain(
                    "edu",
                    AppKvStore.getChildItemOrLogin().imageUrl
                )

            // The "edu" domain was just pointed at the child item's imageUrl, so the call below
            // goes to that host, and the same stored item supplies the school id.
            val schoolId = AppKvStore.getChildItemOrLogin().schoolId
            commonService.uploadFiles(body, p, schoolId)
        }, uploadResult)
    }

}
