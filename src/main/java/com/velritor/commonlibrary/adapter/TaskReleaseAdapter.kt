/*
 * Shows a grid of media cells whose item may be an Int, a SelectImageData being uploaded, a
 * GetElementItem or a plain URL string, each with its own mix of add, delete, play and progress
 * views.
 */
package com.velritor.commonlibrary.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.GetElementItem
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.widget.CircularProgressView
import com.luck.picture.lib.config.PictureMimeType
import app.adapter.ImageUtils

class TaskReleaseAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_task_release) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val imageView = holder.getView<ImageView>(R.id.iv)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        val progressView = holder.getView<CircularProgressView>(R.id.progress_view)
        // The progress ring is hidden first, so only an uploading SelectImageData can show it on a
        // recycled cell.
        progressView.visibility = View.GONE
        // An Int item stands for the "add" placeholder cell
        if (item is Int) {
            holder.setVisible(R.id.add, true).setImageResource(R.id.add, R.drawable.ic_add_pic)
                .setVisible(R.id.delete, false)
            ivPlay.visibility = View.GONE
            imageView.setImageResource(R.drawable.stroke1_4880ff_rad8_fff)
        } else if (item is SelectImageData) {
            // The add view becomes a failure icon, visible only while succeed is false, and the
            // delete control is shown for every picked item.
            holder.setVisible(R.id.add, !item.succeed).setImageResource(R.id.add,R.drawable.ic_failure)
                .setVisible(R.id.delete, true)

            if (item.isLoad) {
                progressView.visibility = View.VISIBLE
                progressView.progress = item.progress
                // Reaching 100 clears isLoad on the item itself, so this bind and later ones hide
                // the ring; for example, a video at progress 100 gets its play icon in this same
                // bind, because ivPlay is set afterwards.
                if (item.progress == 100) {
                    item.isLoad = false
                    progressView.visibility = View.GONE
                }
            } else {
                progressView.visibility = View.GONE
            }
            ivPlay.visibility =
                if (item.isVideo && !item.isLoad) View.VISIBLE else View.GONE
            ImageUtils.loadImage(imageView, item.bitmap)

        } else if (item is GetElementItem) {
            holder.setVisible(R.id.add, false).setVisible(R.id.delete, false)
            // Remote items get no add or delete control and show the play icon only when
            // PictureMimeType finds a video in the URL.
            ivPlay.visibility =
                if (PictureMimeType.isUrlHasVideo(item.imgUrl)) View.VISIBLE else View.GONE
            ImageUtils.loadImage(imageView, item.imgUrl)
        } else if (item is String) {
            holder.setVisible(R.id.add, false).setVisible(R.id.delete, false)
            ivPlay.visibility = if (PictureMimeType.isUrlHasVideo(item)) View.VISIBLE else View.GONE
            ImageUtils.loadImage(imageView, item)
        }

    }
}
