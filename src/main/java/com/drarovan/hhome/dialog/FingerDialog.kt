/*
 * A plain dialog whose only content is a centred prompt text; cancelling it, by back or by a touch
 * outside, reports a cancel action with no data.
 */
package com.drarovan.hhome.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.drarovan.hhome.listener.ActionListener2

/** Asks for a fingerprint while one is being read; closing it reports FingerDialog.CANCEL. */
class FingerDialog(context: Context, private val listener: ActionListener2) : Dialog(context) {
    init {
        setContentView(TextView(context).apply {
            text = "请验证指纹"
            gravity = Gravity.CENTER
            // 24 dp converted to pixels, for example 72 px at density 3.0.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
        setOnCancelListener { listener.onAction("FingerDialog.CANCEL", null) }
    }
}
