package com.teltetra.lychee.http.core

/**
 * One upload or download as the transfer layer answers it: the model its response is read as
 * and the listener that hears its progress and its end.
 */
class HttpRequest<T>(val modelClass: Class<T>) {
    private var callback: TransferListener<*>? = null

    fun setCallback(callback: TransferListener<*>) {
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    fun listener(): TransferListener<Any?>? = callback as TransferListener<Any?>?
}
