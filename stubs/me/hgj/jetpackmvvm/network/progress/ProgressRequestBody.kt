// Stand-in for JetpackMvvm's ProgressRequestBody: wraps a request body and reports its upload progress on the main thread.
package me.hgj.jetpackmvvm.network.progress

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val listener: ProgressRequestListener?
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    /** Reports after each write whose whole percent differs from the last report, and at the end. */
    override fun writeTo(sink: BufferedSink) {
        val listener = listener ?: return requestBody.writeTo(sink)
        val total = contentLength()
        val main = Handler(Looper.getMainLooper())
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            var lastPercent = -1L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val done = written == total
                val percent = if (total > 0) written * 100 / total else written
                if (percent != lastPercent || done) {
                    lastPercent = percent
                    val bytes = written
                    main.post { listener.onRequestProgress(bytes, total, done) }
                }
            }
        }
        val buffered = counting.buffer()
        requestBody.writeTo(buffered)
        buffered.flush()
    }
}
