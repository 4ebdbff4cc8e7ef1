package com.teltetra.lychee.http.task

/**
 * Progress updates arrive through onUpdate, and subclasses react to them in onProgressChanged.
 */
abstract class DefaultTask : SpeedTask() {

    private var isCancel = false

    /**
     * @param fileName    文件名
     * @param currentSize 当前完成的文件大小
     * @param totalSize   总文件大小
     * @param speed       当前速度
     * @param progress    当前进度
     */
    var onUpdate: (fileName: String, currentSize: Long, totalSize: Long, speed: Long, progress: Int) -> Unit =
        { fileName: String, currentSize: Long, totalSize: Long, speed: Long, progress: Int ->
            setSpeed(speed)
            updateProgress(progress, currentSize, totalSize)
            onProgressChanged()
            updateUI?.invoke()
        }
        /**
         * Only this class can replace the callback. State is saved before onProgressChanged and
         * updateUI run, so both see the new values.
         */
        private set

    open fun onProgressChanged() {}

}
