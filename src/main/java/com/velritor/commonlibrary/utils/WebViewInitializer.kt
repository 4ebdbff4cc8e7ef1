/*
 * Gives each process other than "com.velritor.teacher" its own WebView data directory suffix on
 * Android 9 and later. init does this for the X5 WebView first and then, through ProcessUtils, for
 * the system WebView.
 */
package com.velritor.commonlibrary.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.tencent.smtt.sdk.WebView

object WebViewInitializer {

    @SuppressLint("NewApi")
    fun setWebViewDataDirectory(context: Context?) {
        //9.0以上系统，为非主进程设置WebView数据目录的后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            if ("com.velritor.teacher" != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Same pid lookup as ProcessUtils.getCurrentProcessName, but yields null instead of an empty
     * string when context is null or nothing matches.
     */
    fun getProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }
        val runningApps =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        for (procInfo in runningApps) {
            if (procInfo.pid == Process.myPid()) {
                return procInfo.processName
            }
        }
        return null
    }

    fun init(context: Context?) {
        setWebViewDataDirectory(context)
        ProcessUtils.setDataDirectorySuffix(context)
    }
}
