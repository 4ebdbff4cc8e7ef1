/*
 * Accepts any emitted value and discards it with no side effect.
 */
package com.drarovan.hhome.activity

import io.reactivex.functions.Consumer

object ObjectIgnoreConsumer : Consumer<Any> {
    override fun accept(o: Any) {

    }
}
