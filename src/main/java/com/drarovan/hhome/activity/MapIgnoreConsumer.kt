/*
 * Accepts a string-to-int map and discards it, doing no work.
 */
package com.drarovan.hhome.activity

import io.reactivex.functions.Consumer

object MapIgnoreConsumer : Consumer<Map<String, Int>> {
    override fun accept(map: Map<String, Int>) {

    }
}
