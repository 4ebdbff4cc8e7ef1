/*
 * Keeps at most one progress dialog for a batch of uploads. show opens it and closes any dialog
 * already open, setTotal and setCurrent update its counter, and dismiss closes it.
 */
package com.drarovan.hhome.utils

import android.app.Activity
import android.app.ProgressDialog

/** The progress of a run of uploads ("上传中 1/3"); cancelling it tells the listener. */
class UploadDialogManager {
    interface UploadDialogListener {
        fun onCancel()
    }

    private var dialog: ProgressDialog? = null
    private var total = 0

    fun show(activity: Activity, listener: UploadDialogListener) {
        dismiss()
        dialog = ProgressDialog(activity).apply {
            setMessage("上传中")
            setOnCancelListener { listener.onCancel() }
            show()
        }
    }

    fun setTotal(total: Int) {
        this.total = total
    }

    fun setCurrent(current: Int) {
        // current counts from 0, so setCurrent(0) with a total of 3 shows 1/3.
        dialog?.setMessage("上传中 ${current + 1}/$total")
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
