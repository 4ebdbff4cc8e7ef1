/*
 * Takes the body a converter attached to the response model and streams it into the output while
 * reporting progress, then hands the model over as the result. A failed check or a read error
 * closes the output and reports an error instead.
 */
package com.teltetra.lychee.http.config.defaults

import com.teltetra.lychee.http.core.DownloadTaskInfo
import com.teltetra.lychee.http.core.HttpRequest
import com.teltetra.lychee.http.core.ProgressReporter
import com.teltetra.lychee.http.core.RangeFileOutputStream
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.io.OutputStream

/**
 * Streams a download's body into [out] and answers the request's listener: progress counts the
 * bytes before the range too (a [RangeFileOutputStream] knows where it starts), and the result
 * comes once the file is written and closed.
 */
class DownloadResponseCallBack<T>(
    private val modelClass: Class<T>,
    private val out: OutputStream,
    private val request: HttpRequest<*>,
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val listener = request.listener()
        val model = response.body()
        val info = DownloadTaskInfo.take(model)
        // take runs before the other checks, so the attached entry is removed even when a later
        // check fails. The error's code and message come from the HTTP response.
        if (!response.isSuccessful || model == null || info == null || !modelClass.isInstance(model)) {
            out.close()
            listener?.onError(response.code(), errorMessage(response))
            return
        }
        // For a resumed file, start is the number of bytes already on disk. Example: start 1000
        // and a 500-byte body give a total of 1500, and progress begins at 1000. An unknown length
        // (-1) keeps the total at -1.
        val start = (out as? RangeFileOutputStream)?.start ?: 0L
        val name = (out as? RangeFileOutputStream)?.file?.name ?: ""
        val length = info.body.contentLength()
        val total = if (length >= 0) start + length else -1L
        val reporter = ProgressReporter(name) { listener }
        var current = start
        try {
            info.body.source().use { source ->
                val buffer = Buffer()
                while (true) {
                    // Reads at most 8192 bytes per pass; readByteArray drains the buffer, so each
                    // write holds only this pass's bytes.
                    val read = source.read(buffer, 8192L)
                    if (read == -1L) break
                    out.write(buffer.readByteArray())
                    current += read
                    reporter.report(current, total)
                }
            }
            out.close()
        } catch (e: IOException) {
            // Closing may fail again; that error is dropped so the read error is the one reported.
            runCatching { out.close() }
            listener?.onError(-1, e.message ?: e.toString())
            return
        }
        // Reached only after a clean close, so the result never comes before the file is complete.
        reporter.finish(current)
        listener?.onResult(model)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        runCatching { out.close() }
        request.listener()?.onError(-1, t.message ?: t.toString())
    }
}
