/*
 * Lists Aria's download tasks as plain text rows. The list is rebuilt from Aria's task list on
 * every resume, so coming back to the screen shows current progress. The empty layout shows only
 * when there are no tasks.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.arialyy.aria.core.Aria
import com.drarovan.hhome.R

/** The files downloaded or downloading (Aria's download list): name and progress. */
class DownloadActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_download

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_toolbar_title).text = "下载列表"
    }

    override fun onResume() {
        super.onResume()
        val list = findViewById<LinearLayout>(R.id.ll_download)
        // Clearing first keeps rows from piling up, since onResume runs on every return to the
        // screen.
        list.removeAllViews()
        val tasks = Aria.download(this).taskList ?: emptyList()
        tasks.forEach { entity ->
            list.addView(TextView(this).apply {
                // A finished task shows the done label; otherwise its percent, e.g. a task at 42
                // shows "name  42%".
                text = "${entity.fileName}  ${if (entity.isComplete) "已完成" else "${entity.percent}%"}"
            })
        }
        findViewById<View>(R.id.layout_empty).visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DownloadActivity::class.java))
        }
    }
}
