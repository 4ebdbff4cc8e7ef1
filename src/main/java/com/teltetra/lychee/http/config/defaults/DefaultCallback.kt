package com.teltetra.lychee.http.config.defaults

import com.google.gson.JsonParser
import com.teltetra.lychee.http.core.HttpRequest
import com.teltetra.lychee.http.core.unbindCall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers the request's listener: the body when the call succeeded (for a [ResponseBean], when
 * its status is 200), else the error's code and message. The call's progress binding ends here.
 */
class DefaultCallback<T>(private val request: HttpRequest<*>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        unbindCall(call.toString())
        val listener = request.listener() ?: return
        val body = response.body()
        when {
            !response.isSuccessful || body == null -> listener.onError(response.code(), errorMessage(response))
            body is ResponseBean && body.status != 200 -> listener.onError(body.status, body.message ?: "")
            else -> listener.onResult(body)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        unbindCall(call.toString())
        request.listener()?.onError(-1, t.message ?: t.toString())
    }
}

/** The "message" of an error body in the server's shape, else the HTTP reason. */
internal fun errorMessage(response: Response<*>): String {
    val text = runCatching { response.errorBody()?.string() }.getOrNull()
    val message = runCatching { JsonParser.parseString(text).asJsonObject.get("message").asString }.getOrNull()
    return message ?: response.message()
}
