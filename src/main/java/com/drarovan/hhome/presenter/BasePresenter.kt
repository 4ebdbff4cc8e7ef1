package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.exception.APIException
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.model.response.Response
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.MainThread
import com.drarovan.hhome.utils.Urls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type

/**
 * Calls the family app's server ([Urls]): the body as JSON, the stored token as the bearer; an
 * answer with a code other than 200 is an [APIException]. Results arrive on the main thread.
 */
open class BasePresenter(protected val context: Context) {
    protected val userStore by lazy { UserStore(context) }

    protected inline fun <reified T> post(path: String, body: Map<String, Any?> = emptyMap()): Observable<T> =
        call(path, gson.toJson(body).toRequestBody(JSON), object : TypeToken<Response<T>>() {}.type)

    protected fun <T> call(path: String, body: RequestBody, type: Type): Observable<T> =
        Observable.fromCallable {
            val request = Request.Builder().url(Urls.BASE_URL + path).post(body)
            userStore.getToken()?.let { request.header("Authorization", "Bearer $it") }
            val text = client.newCall(request.build()).execute().use { it.body!!.string() }
            val response: Response<T> = gson.fromJson(text, type)
            if (response.code != 200) throw APIException(response.code, response.message, response)
            // An answer without data completes the request with Unit.
            @Suppress("UNCHECKED_CAST")
            response.data ?: Unit as T
        }.subscribeOn(Schedulers.io()).observeOn(MainThread.scheduler)

    /** A sign-in's answer: keeps its token and user; the screens read toSetPassword and the bindings. */
    protected fun signedIn(answer: Map<String, Any?>): Map<String, Any?> {
        (answer["token"] as String?)?.let { userStore.saveToken(it) }
        answer["user"]?.let { userStore.saveUser(gson.fromJson(gson.toJson(it), UserModel::class.java)) }
        return answer
    }

    companion object {
        val gson = Gson()
        val JSON = "application/json;charset=utf-8".toMediaType()
        private val client = OkHttpClient()
    }
}
