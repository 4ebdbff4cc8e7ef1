/*
 * Click listener that stops the download task it was built with.
 */
package com.drarovan.hhome.activity

import android.view.View
import com.arialyy.aria.core.task.DownloadTask

internal class StopTaskClickListener(private val task: DownloadTask) : View.OnClickListener {
    override fun onClick(view: View?) {
        task.stop()
    }
}
