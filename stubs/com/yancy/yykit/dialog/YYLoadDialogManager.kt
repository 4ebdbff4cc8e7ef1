// Stand-in for yykit's loading dialog (com.yancy.yykit, served by no registry): a spinner over the screen while requests run.
package com.yancy.yykit.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** Counts the loads shown; the dialog closes when as many are dismissed. Cancelling it (back) runs [onCancel]. */
class YYLoadDialogManager(private val activity: Activity, private val onCancel: () -> Unit) {
    private var count = 0
    private val dialog by lazy {
        Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setOnCancelListener {
                count = 0
                onCancel()
            }
        }
    }

    fun show() {
        count++
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (count > 0) count--
        if (count == 0 && dialog.isShowing) dialog.dismiss()
    }
}
