/*
 * On app startup, hands the context to NetHelper.initX5, which starts the X5 web kernel and
 * applies its TBS settings.
 */
package com.velritor.commonlibrary.init

import android.content.Context
import androidx.startup.Initializer

/**
 * desc :腾讯x5浏览器初始化
 */
class QbInitializer : Initializer<Unit> {

    fun init(context: Context) {
        NetHelper.initX5(context)
    }

    override fun create(context: Context) {
        init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
