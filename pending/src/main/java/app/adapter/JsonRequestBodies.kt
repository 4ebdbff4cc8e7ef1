package app.adapter

import app.common.GsonUtils
import okhttp3.MediaType.Companion.a
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object JsonRequestBodies {
    /**
     * Gson serializes params as one JSON object, sent with a UTF-8 JSON content type.
     */
    fun toJsonRequestBody(params: Map<String, Any>): RequestBody {
        val json = GsonUtils.get().toJson(params)
        return json.toRequestBody("application/json;charset=utf-8".a())
    }
}
