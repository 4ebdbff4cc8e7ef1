/*
 * Wraps an ErrorHandler as a one-argument function, so any Throwable passed in reaches capture.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.exception.ErrorHandler

private class CaptureErrorReference(
    private val errorHandler: ErrorHandler,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        errorHandler.capture(error)
    }
}
