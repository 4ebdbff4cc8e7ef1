package com.teltetra.lychee.http.core

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source
import java.io.File
import java.net.URLConnection

/**
 * A file sent as an upload part, reporting how much of it was written to the listener bound to
 * its call ([tag], set when the call starts).
 */
class ProgressRequestBody(private val file: File) : RequestBody() {
    @Volatile
    var tag: String? = null

    override fun contentType(): MediaType? =
        (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val reporter = ProgressReporter(file.name) { boundListener(tag) }
        var written = 0L
        file.source().use { source ->
            val buffer = Buffer()
            while (true) {
                val read = source.read(buffer, 8192L)
                if (read == -1L) break
                sink.write(buffer, read)
                written += read
                reporter.report(written, total)
            }
        }
        reporter.finish(written)
    }
}
