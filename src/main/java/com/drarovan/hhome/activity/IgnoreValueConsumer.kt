/*
 * Consumer that takes any value and does nothing, reached through one shared instance.
 */
package com.drarovan.hhome.activity

import io.reactivex.functions.Consumer

private class IgnoreValueConsumer<T> : Consumer<T> {
    override fun accept(t: T) {
        // nothing
    }

    companion object {
        val instance = IgnoreValueConsumer<Any>()
    }
}
