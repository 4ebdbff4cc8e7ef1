/*
 * Holds the HomeActivity passed to setListener and relays only task-complete events to it.
 */
package com.drarovan.hhome.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria下载回调代理，把下载完成事件转给HomeActivity
 */
class `HomeActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    /**
     * setListener must run before onTaskComplete, or reading this lateinit field throws.
     */
    private lateinit var obj: HomeActivity

    override fun setListener(o: Any?) {
        obj = o as HomeActivity
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.onTaskComplete(task)
    }
}
