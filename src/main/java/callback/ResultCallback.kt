package callback

import com.teltetra.lychee.http.core.TransferListener

/**
 * A transfer's listener set up with lambdas: progress to the task's update function, then
 * success with the response or failure with its code and message.
 */
class ResultCallback<T> : TransferListener<T> {
    private var update: ((String, Long, Long, Long, Int) -> Unit)? = null
    private var success: ((T) -> Unit)? = null
    private var failure: ((Int, String) -> Unit)? = null

    fun setOnUpdate(update: (fileName: String, currentSize: Long, totalSize: Long, speed: Long, progress: Int) -> Unit) {
        this.update = update
    }

    fun onSuccess(success: (T) -> Unit) {
        this.success = success
    }

    fun onFailure(failure: (code: Int, msg: String) -> Unit) {
        this.failure = failure
    }

    override fun onProgress(type: String, current: Long, total: Long, speed: Long, progress: Int) {
        update?.invoke(type, current, total, speed, progress)
    }

    override fun onResult(data: T) {
        success?.invoke(data)
    }

    override fun onError(code: Int, msg: String) {
        failure?.invoke(code, msg)
    }
}
