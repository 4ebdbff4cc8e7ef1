/*
 * Sets up the application at startup: MMKV storage goes in a folder under filesDir, then shared
 * utilities, the router and Bugly crash reporting are initialized in that order. Crash reports are
 * uploaded only from the main process, which is found by comparing the current process name with
 * the package name.
 */
package com.ixtatix.baselibrary.app

import android.os.Process
import androidx.multidex.MultiDexApplication
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import app.adapter.CallUtils
import app.route.RouterNavigator
import com.ixtatix.baselibrary.utils.AppUtils

open class App : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        //MMKV 初始化
        MMKV.initialize(filesDir.absolutePath + "/mmkv")

        AppUtils.init(this)
        
        //路由初始化
        RouterNavigator.init(this)

        //bugly
        val context = applicationContext
        val packageName = context.packageName
        val processName = CallUtils.getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // A process name that cannot be found (null) is treated as the main process, so uploads
        // stay on.
        strategy.isUploadProcess = processName == null || processName == packageName

        val appId = "YOUR_BUGLY_APP_ID"
        CrashReport.initCrashReport(context, appId, false, strategy)
    }
}
