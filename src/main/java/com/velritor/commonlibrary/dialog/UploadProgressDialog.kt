/*
 * A progress dialog with a circular indicator and a status label. Touches outside the dialog never
 * cancel it, and mode 0 also blocks cancelling with the back button.
 */
package com.velritor.commonlibrary.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.velritor.widget.CircularProgressView
import app.layoutres.BaseViewIds
import app.layoutres.IdRes

class UploadProgressDialog(context: Context, private val mode: Int = 0) : Dialog(context) {
    lateinit var progressView: CircularProgressView
    lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        if (mode == 0) this.setCancelable(false)
        setContentView(BaseViewIds.dialog_progress)
        progressView = this.findViewById(IdRes.progress_view)!!
        textView = this.findViewById(IdRes.tv)!!
    }

    fun updateProgress(progress: Int) {
        // Progress is skipped unless the dialog is showing, which also avoids touching the
        // lateinit views before onCreate has run on the first show().
        if (isShowing) {
            progressView.setProgress(progress)
        }
    }

    fun setStatus(status: Int) {
        if (!isShowing) {
            return
        }
        // Codes 1 and 2 show the upload and processing texts. Code 0 and any unknown code show the
        // download text.
        textView.text =  when (status) {
            0 -> "正在下载"
            1 -> "正在上传视频"
            2 -> "正在处理视频"
            else -> "正在下载"
        }
    }
}
