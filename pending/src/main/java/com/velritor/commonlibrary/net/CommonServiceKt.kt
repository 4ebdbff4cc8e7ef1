package com.velritor.commonlibrary.net

import com.ixtatix.baselibrary.network.NetworkApi
import kotlin.LazyThreadSafetyMode
import com.velritor.commonlibrary.net.CommonService

/**
 * Built on first access; SYNCHRONIZED ensures concurrent callers share one instance.
 */
val commonService: CommonService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.getLazyInstance().getApi(CommonService::class.java)
}
