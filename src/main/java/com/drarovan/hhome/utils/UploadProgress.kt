/*
 * Wraps a request body and, while OkHttp writes it, reports the share of bytes sent as a
 * percentage to the listener on the main thread.
 */
package com.drarovan.hhome.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** A request body that tells its [listener] how much of it is sent, in percent. */
class UploadProgress(private val body: RequestBody, private val listener: Listener) : RequestBody() {
    interface Listener {
        fun onStart()
        fun onProgress(progress: Int)
        fun onFinish()
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                sent += byteCount
                // No progress is posted when the length is unknown (-1) or zero. For example, 512
                // of 2048 bytes gives 25.
                if (total > 0) MainThread.scheduler.scheduleDirect { listener.onProgress((sent * 100 / total).toInt()) }
            }
        }.buffer()
        body.writeTo(counting)
        // The flush pushes the last buffered bytes through the counting sink into sink; without
        // it, the tail would stay in the wrapper's buffer and never be counted.
        counting.flush()
    }
}
