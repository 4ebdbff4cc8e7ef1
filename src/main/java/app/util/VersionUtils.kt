/*
 * Both methods read the app's own PackageInfo afresh on each call.
 */
package app.util

import android.content.Context
import android.os.Build

/**
 * The app's version as its package info gives it.
 */
object VersionUtils {
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28, longVersionCode includes versionCodeMajor in its high bits; older versions
        // widen the int, so 42 becomes 42L.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }
}
