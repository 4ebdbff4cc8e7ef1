package com.velritor.dynamic.net

import app.api.DynamicApiService
import com.ixtatix.baselibrary.network.NetworkApi

/**
 * Created on first use, then shared by every caller of getDynamicService.
 */
private val dynamicService by lazy { NetworkApi.lazyInstance.getApi(DynamicApiService::class.java) }

fun getDynamicService() = dynamicService
