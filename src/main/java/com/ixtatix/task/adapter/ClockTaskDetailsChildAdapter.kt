package com.ixtatix.task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.ImageUtils
import com.bumptech.glide.Glide
import app.res4.LayoutIds
import app.res4.ViewIds

/**
 * @description 打卡任务详情图片列表适配器
 */
class ClockTaskDetailsChildAdapter : BaseQuickAdapter<String?, BaseViewHolder>(LayoutIds.item_child_clock_task_del) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // A null URL cancels a load still running for the row's previous item and clears the
        // ImageView.
        val iv = holder.getView<ImageView>(ViewIds.iv)
        if (item == null) Glide.with(iv).clear(iv) else ImageUtils.loadImage(iv, item)
    }
}
