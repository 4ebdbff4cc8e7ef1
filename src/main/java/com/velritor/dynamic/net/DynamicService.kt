/*
 * Lazily creates one shared DynamicApiService client from NetworkApi, also exposed to Java callers
 * as dynamicServiceInstance.
 */
package com.velritor.dynamic.net

import app.api.DynamicApiService
import com.ixtatix.baselibrary.network.NetworkApi

val dynamicService by lazy { NetworkApi.INSTANCE.getApi(DynamicApiService::class.java) }

@JvmName("dynamicServiceInstance") fun getDynamicService() = dynamicService
