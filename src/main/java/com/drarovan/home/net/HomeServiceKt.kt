/*
 * Holds one HomeService, created from NetworkApi on first use under a lock, then reused.
 */
package com.drarovan.home.net

import com.ixtatix.baselibrary.network.NetworkApi
import api.HomeService

val homeServiceLazy: Lazy<HomeService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(HomeService::class.java)
}

fun getHomeService(): HomeService = homeServiceLazy.value
