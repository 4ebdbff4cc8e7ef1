/*
 * Adds a Context extension that reports whether the resource configuration's UI mode is night.
 */
package com.velritor.commonlibrary.utils

import android.content.Context
import android.content.res.Configuration

/**
 * 深色模式帮助类
 */
object DarkModeHelper {

    /**
     * 判断当前系统是否处于深色模式，使用 Configuration 方法检查当前应用的界面模式。
     */
    fun Context.isDarkMode(): Boolean {
        val configuration = resources.configuration
        // Masking keeps only night bits; NIGHT_NO and NIGHT_UNDEFINED both yield false.
        val isDarkMode = ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES)
        return isDarkMode
    }


}
