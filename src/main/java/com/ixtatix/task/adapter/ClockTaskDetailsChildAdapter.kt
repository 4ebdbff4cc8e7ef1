package com.ixtatix.task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.ImageUtils
import app.res4.LayoutIds
import app.res4.ViewIds

/**
 * @description 打卡任务详情图片列表适配器
 */
class ClockTaskDetailsChildAdapter : BaseQuickAdapter<String?, BaseViewHolder>(LayoutIds.item_child_clock_task_del) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // A null URL skips loading and leaves the ImageView as it was.
        item?.let { ImageUtils.loadImage(holder.getView<ImageView>(ViewIds.iv), it) }
    }
}
