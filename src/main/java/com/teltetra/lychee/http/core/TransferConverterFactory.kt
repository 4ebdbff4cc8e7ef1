package com.teltetra.lychee.http.core

import com.teltetra.lychee.http.config.defaults.DownloadInfoAttacher
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.File
import java.lang.reflect.Type

/**
 * The converters of the marked calls: an upload's ([e4.Upload]) File part is sent as a
 * [ProgressRequestBody]; a download's ([e4.Download]) response is its model with the unread body
 * attached (the callback streams it into the file). Other calls are left to the next factory.
 */
class TransferConverterFactory : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        if (type != File::class.java || methodAnnotations.none { it is e4.Upload }) return null
        return Converter<File, RequestBody> { ProgressRequestBody(it) }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val modelClass = getRawType(type)
        if (annotations.none { it is e4.Download } || !DownloadInfoAttacher::class.java.isAssignableFrom(modelClass)) {
            return null
        }
        return Converter<ResponseBody, Any> { body ->
            DownloadTaskInfo.attach(modelClass.getDeclaredConstructor().newInstance() as DownloadInfoAttacher, body)
        }
    }
}
