/*
 * During app startup, sets a style value on SystemUiState and then a DialogColor built from two
 * color resources resolved through the given context.
 */
package com.velritor.commonlibrary.init

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.github.gzuliyujiang.dialog.DialogColor
import app.layoutres.RColor
import ui.SystemUiState

/**
 * desc :对话框初始化
 */
class DialogInitializer : Initializer<Unit> {

    fun init(context: Context) {
        SystemUiState.setStyle(0)
        SystemUiState.setColor(
            DialogColor().c(ContextCompat.getColor(context, RColor.color_8f191f25))
                .g(ContextCompat.getColor(context, RColor.color_4880FF))
        )
    }

    override fun create(context: Context) {
        init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Empty dependencies let App Startup run this initializer without any other initializer
        // having to run first.
        return emptyList()
    }
}
