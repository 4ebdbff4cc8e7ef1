package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/** The signed-in user's account on the family app's server; a changed user is stored and posted (EventBus) to the screens that show it. */
class UserPresenter(context: Context) : BasePresenter(context) {

    fun setPassword(password: String): Observable<Any> = post(Urls.USER_PASSWORD, mapOf("password" to password))

    fun resetPassword(mobile: String?, code: String?, password: String): Observable<Any> =
        post(Urls.USER_RESET_PASSWORD, mapOf("mobile" to mobile, "code" to code, "password" to password))

    fun feedback(content: String, images: List<String>): Observable<Any> =
        post(Urls.FEEDBACK, mapOf("content" to content, "images" to images))

    fun updateArea(areaId: String): Observable<UserModel> = update(mapOf("areaId" to areaId))

    /** Only the fields given (non-null) change. */
    fun updateUserInfo(nickName: String?, img: String?, birthday: Long?, gender: Int?): Observable<UserModel> =
        update(mapOf("nickName" to nickName, "img" to img, "birthday" to birthday, "gender" to gender).filterValues { it != null })

    /** Moves the account to a new mobile, proved by the SMS code sent to it. */
    fun changeMobile(mobile: String, code: String): Observable<UserModel> =
        post<UserModel>(Urls.USER_MOBILE, mapOf("mobile" to mobile, "code" to code)).map(::changed)

    /** The files the user has moved to the recycle bin. */
    fun loadRecycleFiles(): Observable<List<FileModel>> = post(Urls.RECYCLE_LIST)

    fun restoreFiles(uuids: List<String>): Observable<Any> = post(Urls.RECYCLE_RESTORE, mapOf("uuids" to uuids))

    /** Deletes the files in the recycle bin for good. */
    fun deleteFiles(uuids: List<String>): Observable<Any> = post(Urls.RECYCLE_DELETE, mapOf("uuids" to uuids))

    /** The files the user has put into the families' archives, newest first. */
    fun getFileTransfer(): Observable<List<FileModel>> = post(Urls.FILE_TRANSFER)

    private fun update(fields: Map<String, Any?>): Observable<UserModel> =
        post<UserModel>(Urls.USER_UPDATE, fields).map(::changed)

    private fun changed(user: UserModel): UserModel {
        userStore.saveUser(user)
        EventBus.getDefault().post(user)
        return user
    }

    /** Writes a note (diary entry). */
    fun addNote(content: String): Observable<Any> = post(Urls.NOTE_ADD, mapOf("content" to content))

    fun updateNote(noteId: String, content: String): Observable<Any> = post(Urls.NOTE_UPDATE, mapOf("noteId" to noteId, "content" to content))
}
