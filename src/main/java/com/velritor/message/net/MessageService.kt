/*
 * Lazily creates one shared MessageApi from NetworkApi, initialised once under synchronisation.
 */
package com.velritor.message.net

import api.MessageApi
import com.ixtatix.baselibrary.network.NetworkApi
import kotlin.LazyThreadSafetyMode

val messageService: MessageApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(MessageApi::class.java)
}
