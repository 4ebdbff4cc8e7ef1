/*
 * Gives one shared ApiService, built by NetworkApi on first access; synchronized lazy creates it
 * once across threads.
 */
package com.velritor.commonlibrary.net

import com.ixtatix.baselibrary.network.NetworkApi
import kotlin.LazyThreadSafetyMode
import app.network.ApiService

val commonService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java)
}
