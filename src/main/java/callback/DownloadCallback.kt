package callback

import com.teltetra.lychee.http.core.TransferListener

/**
 * A download's listener, built in a chain: header sets where progress goes, then what runs on
 * success and on failure.
 */
class DownloadCallback<T> : TransferListener<T> {
    private var update: ((String, Long, Long, Long, Int) -> Unit)? = null
    private var success: ((T) -> Unit)? = null
    private var failed: ((Int, String) -> Unit)? = null

    fun header(update: (fileName: String, currentSize: Long, totalSize: Long, speed: Long, progress: Int) -> Unit) =
        apply { this.update = update }

    fun onSuccess(success: (T) -> Unit) = apply { this.success = success }

    fun onFailed(failed: (code: Int, errorMsg: String) -> Unit) = apply { this.failed = failed }

    override fun onProgress(type: String, current: Long, total: Long, speed: Long, progress: Int) {
        update?.invoke(type, current, total, speed, progress)
    }

    override fun onResult(data: T) {
        success?.invoke(data)
    }

    override fun onError(code: Int, msg: String) {
        failed?.invoke(code, msg)
    }
}
