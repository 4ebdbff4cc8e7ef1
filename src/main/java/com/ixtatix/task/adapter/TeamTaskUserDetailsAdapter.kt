/*
 * Binds each FinishedChildren to one user's task detail row, setting the time label, avatar, task
 * image and status label with its icon. The task image and the status wording depend on the
 * TeamTaskConfig companion values, which must be assigned before binding.
 */
package com.ixtatix.task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.task.FinishedChildren
import com.velritor.widget.DrawableTextView
import com.ixtatix.task.databinding.ItemTeamUserDetailsBinding
import app.adapter.ImageUtils
import app.res4.DrawableIds
import app.res4.LayoutIds
import app.res4.ViewIds
import app.common.DateUtil

/**
 * @description 团队—用户任务详情适配器
 */
class TeamTaskUserDetailsAdapter :
    BaseQuickAdapter<FinishedChildren, BaseDataBindingHolder<ItemTeamUserDetailsBinding>>(LayoutIds.item_team_user_details) {

    override fun convert(holder: BaseDataBindingHolder<ItemTeamUserDetailsBinding>, item: FinishedChildren) {
        val binding = holder.dataBinding
        binding?.finishedChildren = item

        // When createAt is null the label is empty. Otherwise it is parsed and formatted as HH:mm
        // after the prefix, for example "发布于 09:30".
        holder.setText(
            ViewIds.tv_time,
            if (item.createAt == null) "" else "发布于 " + DateUtil.formatDate(
                DateUtil.parseDate(item.createAt),
                TeamTaskConfig.timeFormat
            )
        )
        ImageUtils.loadAvatar(
            holder.getView(ViewIds.iv_head),
            item.profileUrl,
            if (item.gender == "2") 4 else 3
        )

        val imageView = holder.getView<ImageView>(ViewIds.iv)
        // A task id equal to this constant shows the bundled drawable. Every other id loads the
        // shared taskImageUrl.
        if (TeamTaskConfig.taskId == 82839936482545664L) {
            ImageUtils.setImageResource(imageView, DrawableIds.ic_team_item)
        } else {
            ImageUtils.loadImage(imageView, TeamTaskConfig.taskImageUrl)
        }

        holder.getView<DrawableTextView>(ViewIds.tv_type).apply {
            this.text = if (TeamTaskConfig.mode == 0) {
                // Mode 0 reports finished. Any other mode reports isComplete.
                if (item.finished) "已完成" else "未完成"
            } else {
                if (item.isComplete) "已发布" else "未发布"
            }
            // The unissued icon appears only when both flags are false, whatever the mode. With
            // mode 1, isComplete false and finished true, the row reads 未发布 beside the issued
            // icon.
            setCompoundDrawablesWithIntrinsicBounds(
                if (!item.isComplete && !item.finished) DrawableIds.task_un_issue else DrawableIds.task_issue, 0, 0, 0
            )
        }
        binding?.executePendingBindings()
    }
}
