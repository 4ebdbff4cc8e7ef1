package com.drarovan.hhome.utils

import android.content.Context

object StatusBarUtils {
    /** The system's status bar height in pixels. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
