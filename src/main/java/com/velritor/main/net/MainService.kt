/*
 * Lazily builds the shared MainApi client from NetworkApi once, with synchronized initialization.
 */
package com.velritor.main.net

import api.MainApi
import com.ixtatix.baselibrary.network.NetworkApi
import kotlin.LazyThreadSafetyMode

val mainService: MainApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(MainApi::class.java)
}
