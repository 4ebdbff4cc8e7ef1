package com.teltetra.lychee.http.core

/**
 * Hears one transfer: its progress (as a [ProgressConfig.ProgressListener]), then either its
 * result or its error, once.
 */
interface TransferListener<T> : ProgressConfig.ProgressListener {
    fun onResult(data: T)

    fun onError(code: Int, msg: String)
}
