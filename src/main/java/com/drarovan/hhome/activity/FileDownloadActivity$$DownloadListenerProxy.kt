/*
 * Forwards Aria's download task events to the matching methods of a FileDownloadActivity.
 * setListener must run before any event arrives, since obj is lateinit and an earlier callback
 * throws. Passing any object other than a FileDownloadActivity fails the cast.
 */
package com.drarovan.hhome.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Aria下载回调代理，把FileDownloadActivity的@Download方法接到下载事件上
 * (as Aria's annotation processor would write it).
 */
class `FileDownloadActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: FileDownloadActivity

    override fun setListener(o: Any?) {
        obj = o as FileDownloadActivity
    }

    override fun onWait(task: DownloadTask) = obj.onWait(task)

    override fun onTaskResume(task: DownloadTask) = obj.onTaskResume(task)

    override fun onTaskRunning(task: DownloadTask) = obj.onTaskRunning(task)

    override fun onTaskStop(task: DownloadTask) = obj.onTaskStop(task)

    override fun onTaskCancel(task: DownloadTask) = obj.onTaskCancel(task)

    override fun onTaskComplete(task: DownloadTask) = obj.onTaskComplete(task)
}
