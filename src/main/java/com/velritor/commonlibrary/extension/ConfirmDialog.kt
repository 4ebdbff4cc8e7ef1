package com.velritor.commonlibrary.extension

import android.content.Context
import app.callback.ConfirmCallback
import com.velritor.commonlibrary.dialog.MessageDialog

/**
 * Asks the question in a message dialog; [action] runs only when the user confirms.
 */
fun showConfirmDialog(context: Context, message: String, action: () -> Unit) {
    val dialog = MessageDialog(context)
    dialog.setOnDialogClickListener(object : ConfirmCallback {
        override fun confirm() {
            action.invoke()
        }

        override fun cancel() {
        }
    })
    // The text setters need the views that show() creates.
    dialog.show()
    dialog.setTitleText(message)
}

/**
 * As above, with [cancelText] on the button that declines.
 */
fun showConfirmDialog(context: Context, message: String, cancelText: String, action: () -> Unit) {
    val dialog = MessageDialog(context)
    dialog.setOnDialogClickListener(object : ConfirmCallback {
        override fun confirm() {
            action.invoke()
        }

        override fun cancel() {
        }
    })
    dialog.show()
    dialog.setTitleText(message)
    dialog.setCancelText(cancelText)
}
