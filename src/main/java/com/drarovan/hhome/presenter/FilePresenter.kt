package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.utils.UploadProgress
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Files on the family app's server. */
class FilePresenter(context: Context) : BasePresenter(context) {

    /** Uploads the file; answers the address it is served at. */
    fun uploadFile(file: File): Observable<String> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return call(Urls.FILE_UPLOAD, body, object : com.google.gson.reflect.TypeToken<com.drarovan.hhome.model.response.Response<String>>() {}.type)
    }

    /** Uploads the file, telling [listener] how far it is; answers it as a [FileModel] whose fileName is the address it is served at. */
    fun upload(file: File, listener: UploadProgress.Listener): Observable<FileModel> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return call<String>(Urls.FILE_UPLOAD, UploadProgress(body, listener), object : com.google.gson.reflect.TypeToken<com.drarovan.hhome.model.response.Response<String>>() {}.type)
            .map { FileModel(fileName = it, fileUrl = it) }
            .doOnSubscribe { listener.onStart() }
            .doFinally { listener.onFinish() }
    }
}
