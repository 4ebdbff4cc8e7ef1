package scan

import com.google.zxing.Result

/** The outcome of one scan: the decoded text, or why there is none. */
interface ScanResultListener {
    fun onScanSuccess(codeString: String, resultBitmap: Result?)

    fun onScanFailed(errorCode: String, errorMessage: String)
}
