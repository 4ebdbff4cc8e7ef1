package com.drarovan.hhome.presenter

import android.content.Context
import android.os.Build
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.model.TimelineModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.model.response.ListData
import com.drarovan.hhome.model.response.Response
import com.drarovan.hhome.utils.UploadProgress
import com.drarovan.hhome.utils.Urls
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Files on the family app's server: uploads and the families' archives of folders and files. */
class FilePresenter(context: Context) : BasePresenter(context) {

    /** Uploads the file; answers the address it is served at. */
    fun uploadFile(file: File): Observable<String> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return call(Urls.FILE_UPLOAD, body, object : com.google.gson.reflect.TypeToken<com.drarovan.hhome.model.response.Response<String>>() {}.type)
    }

    /** The folders and files in the folder [pid] ("0": the archive's top) of the family's archive. */
    fun fetchFiles(familyId: String?, pid: String?, userId: String? = null): Observable<List<FileModel>> =
        post(Urls.FILE_LIST, mapOf("familyId" to familyId, "pid" to pid, "userId" to userId))

    private var page = 1

    /** A page of the family's files of a list [type] (1 the recent ones, 4 other files); [isRefresh] starts again at the first page. */
    fun getFileList(isRefresh: Boolean, familyId: String, type: Int, userId: String): Observable<ListData<FileModel>> {
        if (isRefresh) page = 1
        return post<ListData<FileModel>>(Urls.FILE_PAGE, mapOf("familyId" to familyId, "type" to type, "userId" to userId, "page" to page, "size" to 20))
            .doOnNext { page++ }
    }

    fun getFileList(familyId: String?, pid: String?): Observable<List<FileModel>> = fetchFiles(familyId, pid)

    fun createFolder(familyId: String?, fileName: String, pid: String?): Observable<FileModel> =
        post(Urls.FILE_FOLDER, mapOf("familyId" to familyId, "fileName" to fileName, "pid" to pid))

    /** Puts the file into the folder [pid] of the family's archive, with the phone it came from. */
    fun upload(file: File, familyId: String, pid: String): Single<FileModel> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("familyId", familyId)
            .addFormDataPart("pid", pid)
            .addFormDataPart("phoneModel", Build.MODEL ?: "")
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return call<FileModel>(Urls.FILE_ADD, body, object : TypeToken<Response<FileModel>>() {}.type).singleOrError()
    }

    fun renameFile(familyId: String, fileName: String, uuid: String): Observable<Any> =
        post(Urls.FILE_RENAME, mapOf("familyId" to familyId, "fileName" to fileName, "uuid" to uuid))

    fun moveFiles(familyId: String?, uuids: List<String>, pid: String): Observable<Any> =
        post(Urls.FILE_MOVE, mapOf("familyId" to familyId, "uuids" to uuids, "pid" to pid))

    /** Moves the files to the recycle bin; the server takes only those the user created. */
    fun deleteFiles(familyId: String?, uuids: List<String>, pid: String? = null): Observable<Any> =
        post(Urls.FILE_DELETE, mapOf("familyId" to familyId, "uuids" to uuids, "pid" to pid))

    fun loadFileDetail(familyId: String, uuid: String): Observable<FileModel> =
        post(Urls.FILE_DETAIL, mapOf("familyId" to familyId, "uuid" to uuid))

    /** Relates the members [userIds] to the files (replacing those related before). */
    fun relateMembers(familyId: String, uuids: List<String>, userIds: List<String>): Observable<Any> =
        post(Urls.FILE_RELATE, mapOf("familyId" to familyId, "uuids" to uuids, "userIds" to userIds))

    /** The members who have put files into the family's archive. */
    fun getFamilyMemberList(familyId: String): Observable<List<UserModel>> =
        post(Urls.FILE_MEMBERS, mapOf("familyId" to familyId))

    /** The family's files by [type]: 1 name containing [keyword], 2 of the stage [keyword], 3 put in by the member named [keyword]. */
    fun searchFiles(familyId: String, type: Int, keyword: String): Observable<List<FileModel>> =
        post(Urls.FILE_SEARCH, mapOf("familyId" to familyId, "type" to type, "keyword" to keyword))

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

    /** The family's files put in by the member named [keyword], as one page. */
    fun searchFilesByMember(isRefresh: Boolean, familyId: String?, keyword: String): Observable<ListData<FileModel>> =
        searchFiles(familyId ?: "", 3, keyword).map { ListData(it, it.size, false) }

    private var timelinePage = 1

    /** A page of the family's timeline entries holding [keyword]. */
    fun searchTimelines(isRefresh: Boolean, familyId: String?, keyword: String): Observable<ListData<TimelineModel>> {
        if (isRefresh) timelinePage = 1
        return post<ListData<TimelineModel>>(Urls.TIMELINE_SEARCH, mapOf("familyId" to familyId, "keyword" to keyword, "page" to timelinePage, "size" to 20)).doOnNext { timelinePage++ }
    }
}
