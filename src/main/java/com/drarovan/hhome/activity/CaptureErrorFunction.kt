/*
 * Turns an ErrorHandler into a Throwable-to-Unit function that passes every error to capture.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.exception.ErrorHandler

private class CaptureErrorFunction(
    private val errorHandler: ErrorHandler,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        errorHandler.capture(error)
    }
}
