package app.adapter

import app.common.GsonHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object JsonRequestBodies {
    /**
     * Gson serializes params as one JSON object, sent with a UTF-8 JSON content type.
     */
    fun toJsonRequestBody(params: Map<String, Any?>): RequestBody {
        val json = GsonHolder.getGson().toJson(params)
        return json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }
}

/**
 * The map as a JSON request body, the form the view models call.
 */
fun Map<String, Any?>.toJsonRequestBody(): RequestBody = JsonRequestBodies.toJsonRequestBody(this)
