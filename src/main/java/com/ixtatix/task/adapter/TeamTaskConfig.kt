/*
 * Holds process-wide values that both team task detail adapters read while binding rows, so set
 * them first.
 */
package com.ixtatix.task.adapter

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

class TeamTaskConfig {
    companion object {
        // 时间显示格式
        @SuppressLint("SimpleDateFormat")
        val timeFormat = SimpleDateFormat("HH:mm")

        // 任务类型
        var mode = 0

        // 任务图片
        var taskImageUrl: String? = null

        // 任务id
        var taskId = 0L
    }
}
