package com.teltetra.lychee.http.core

import java.util.concurrent.ConcurrentHashMap

/** The listeners bound to calls in flight, by the call's string (see [BoundCallAdapterFactory]). */
private val boundListeners = ConcurrentHashMap<String, ProgressConfig.ProgressListener>()

/**
 * Sends the upload progress of the call whose string is [callTag] to [listener] until the call
 * ends. Progress made before the binding is not replayed.
 */
fun bindCall(listener: ProgressConfig.ProgressListener, callTag: String) {
    boundListeners[callTag] = listener
}

internal fun unbindCall(callTag: String) {
    boundListeners.remove(callTag)
}

internal fun boundListener(callTag: String?): ProgressConfig.ProgressListener? =
    callTag?.let { boundListeners[it] }

/**
 * Reports the progress of one transfer through the configured speed calculator: when it says an
 * update is due, and once more at the end if the last report was not yet at 100.
 */
internal class ProgressReporter(
    private val name: String,
    private val listener: () -> ProgressConfig.ProgressListener?,
) {
    private val calculator = ProgressConfig.INSTANCE.speedCalculatorClass.getDeclaredConstructor().newInstance()
    private var lastPercent = -1

    fun report(current: Long, total: Long) {
        if (calculator.shouldUpdate(current, total)) {
            send(current, total, calculator.getPercent(current, total))
        }
    }

    /** The transfer is done: its size is known even if the total was not. */
    fun finish(current: Long) {
        if (lastPercent != 100) {
            send(current, current, 100)
        }
    }

    private fun send(current: Long, total: Long, percent: Int) {
        lastPercent = percent
        listener()?.onProgress(name, current, total, calculator.getSpeed(current, total), percent)
    }
}
