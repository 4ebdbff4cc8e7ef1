/*
 * Binds in-progress transfer tasks to rows and gives each task a refresh callback tied to its row.
 * convert fills the name, error label, size and image once, then sets item.updateUI. That callback
 * redraws progress, size and error state on the views of the row that last bound the task, and
 * marks the task complete when progress reaches 100.
 */
package com.velritor.commonlibrary.file

import app.adapter.ImageUtils
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltetra.lychee.http.task.SpeedTask
import app.layoutres.BaseViewIds
import app.layoutres.DrawableRes2
import app.layoutres.IdRes
import me.hgj.jetpackmvvm.ext.download.FileTool

class FileUnfinishedAdapter(private val isDownload: Boolean) :
    BaseQuickAdapter<SpeedTask, BaseViewHolder>(BaseViewIds.item_file_unfinished) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SpeedTask) {
        holder.setText(IdRes.tv, item.getFileName())
            .setText(IdRes.tv_error, if (isDownload) "下载异常" else "上传异常")
            .setText(IdRes.tv_size, "${FileTool.bytes2kb(item.getRange())}/${FileTool.bytes2kb(item.getFileSize())}")
        ImageUtils.loadImage(holder.getView<ImageView>(IdRes.iv), item.getUrl())
        val progressBar = holder.getView<ProgressBar>(IdRes.progress_bar)
        // Assigned on every bind, so rebinding replaces the task's previous callback, and the
        // lambda reads progress and error state fresh from the task each time it runs.
        item.updateUI = {
            progressBar.progress = item.getProgress()
            holder.getView<TextView>(IdRes.tv_size).text =
                "${FileTool.bytes2kb(item.getRange())}/${FileTool.bytes2kb(item.getFileSize())}"

            item.setComplete(item.getProgress() == 100)

            if (item.isError()) {
                // In the error state the retry icon and error text are shown, the size is hidden,
                // and the error progress drawable is used. The else branch reverses all three.
                holder.setGone(IdRes.iv_retry, false)
                    .setGone(IdRes.tv_size, true)
                    .setGone(IdRes.tv_error, false)
                progressBar.progressDrawable = ContextCompat
                    .getDrawable(context, DrawableRes2.progress_bar_file_error)
            } else {
                holder.setGone(IdRes.iv_retry, true)
                    .setGone(IdRes.tv_size, false)
                    .setGone(IdRes.tv_error, true)
                progressBar.progressDrawable = ContextCompat
                    .getDrawable(context, DrawableRes2.progress_bar_file)
            }
        }
    }
}
