/*
 * On app startup, passes the context to NetHelper.startUpdate, which configures and initializes
 * XUpdate with the app's version code and package name.
 */
package com.velritor.commonlibrary.init

import android.content.Context
import androidx.startup.Initializer

/**
 * desc :更新版本检测
 */
class UpdaterInitializer : Initializer<Unit> {

    fun init(context: Context) {
        NetHelper.startUpdate(context)
    }

    override fun create(context: Context) {
        init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
