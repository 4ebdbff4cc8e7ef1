// Stand-in for yykit's progress dialog (com.yancy.yykit, served by no registry): a message over a progress bar; cancelling it runs the given action.
package com.yancy.yykit.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class YYProgressDialogManager(context: Context, onCancel: () -> Unit) {
    private val message = TextView(context)
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val dialog = Dialog(context).apply {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(bar)
        })
        setOnCancelListener { onCancel() }
    }

    fun setMax(max: Int) {
        bar.max = max
    }

    fun setProgress(progress: Int) {
        bar.progress = progress
    }

    fun showProgress(text: CharSequence) {
        message.text = text
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
