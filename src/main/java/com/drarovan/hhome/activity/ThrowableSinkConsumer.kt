/*
 * Receives a Throwable and discards it without logging or rethrowing it.
 */
package com.drarovan.hhome.activity

import io.reactivex.functions.Consumer

object ThrowableSinkConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
