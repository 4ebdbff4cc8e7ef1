/*
 * Names the current process by matching its pid in ActivityManager's running list and, on Android
 * 9 and later, gives the system WebView in any process not named "com.velritor.teacher" a data
 * directory suffix equal to that name.
 */
package com.velritor.commonlibrary.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

object ProcessUtils {
    @SuppressLint("NewApi")
    fun setDataDirectorySuffix(context: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getCurrentProcessName(context)
            if ("com.velritor.teacher" != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Returns an empty string when context is null or when no running entry has this pid.
     */
    fun getCurrentProcessName(context: Context?): String {
        if (context == null) {
            return ""
        }
        val runningApps =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        for (procInfo in runningApps) {
            if (procInfo.pid == Process.myPid()) {
                return procInfo.processName
            }
        }
        return ""
    }
}
