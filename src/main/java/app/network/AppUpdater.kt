package app.network

import android.app.Activity
import app.callback.ConfirmCallback
import app.common.AppNavigator
import com.velritor.commonlibrary.dialog.MessageDialog

/** The app's own update: tells of a newer version and, when the user agrees, opens its store page. */
object AppUpdater {
    fun showUpdateDialog(activity: Activity) {
        val dialog = MessageDialog(activity)
        dialog.setOnDialogClickListener(object : ConfirmCallback {
            override fun confirm() {
                AppNavigator.navigateToGrade(activity)
            }

            override fun cancel() {
            }
        })
        dialog.show()
        dialog.setTitleText("发现新版本，是否更新？")
    }
}
