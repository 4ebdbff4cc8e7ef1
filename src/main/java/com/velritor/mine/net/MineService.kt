/*
 * Holds one UserApi, built by NetworkApi on first use under a lock so every thread gets the same
 * instance.
 */
package com.velritor.mine.net

import app.api.UserApi
import com.ixtatix.baselibrary.network.NetworkApi
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

val mineService: UserApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
    NetworkApi.INSTANCE.getApi(UserApi::class.java)
}
