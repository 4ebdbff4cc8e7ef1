/*
 * Lazily builds one PublishApi client under a lock and returns that same instance from both the
 * function and the property.
 */
package com.velritor.publish.net

import com.ixtatix.baselibrary.network.NetworkApi
import api.PublishApi

val publishServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(PublishApi::class.java)
}

fun getPublishService(): PublishApi = publishServiceLazy.value

val publishService: PublishApi
    @JvmName("publishService") get() = publishServiceLazy.value
