/*
 * Accepts any Throwable and does nothing with it; T plays no part in accept.
 */
package com.drarovan.hhome.activity

import io.reactivex.functions.Consumer

private class IgnoreErrorConsumer2<T> : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // nothing
    }

    companion object {
        val instance = IgnoreErrorConsumer2<Any>()
    }
}
