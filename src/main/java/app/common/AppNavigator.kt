package app.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Ways out of the app to other apps. */
object AppNavigator {
    /** Opens the app's page in the installed app store, to rate it; with no store, says so. */
    fun navigateToGrade(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils2.showResult("未安装应用市场", false)
        }
    }
}
