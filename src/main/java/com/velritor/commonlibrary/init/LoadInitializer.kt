/*
 * At startup, registers the LoadSir callbacks through the LoadSirConfig singleton; the context is
 * not used.
 */
package com.velritor.commonlibrary.init

import android.content.Context
import androidx.startup.Initializer
import app.loadsir.LoadSirConfig

class LoadInitializer : Initializer<Unit> {

    fun init(context: Context) {
        LoadSirConfig.INSTANCE.registerCallbacks()
    }

    override fun create(context: Context) {
        init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
