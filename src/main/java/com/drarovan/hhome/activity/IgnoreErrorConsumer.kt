/*
 * Error consumer that drops every Throwable it receives; its type parameter T is never used.
 */
package com.drarovan.hhome.activity

import io.reactivex.functions.Consumer

private class IgnoreErrorConsumer<T> : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // nothing
    }

    companion object {
        val instance = IgnoreErrorConsumer<Any>()
    }
}
