/*
 * Fills each team photo row by binding a FinishedChildren to the layout and then loading that
 * person's avatar from profileUrl.
 */
package com.ixtatix.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.task.FinishedChildren
import com.ixtatix.task.databinding.ItemTeamLookPhotoBinding
import app.adapter.ImageUtils
import app.res4.LayoutIds
import app.res4.ViewIds

/**
 * @description 团队—查看图片适配器
 */
class TeamLookPhotoAdapter :
    BaseQuickAdapter<FinishedChildren, BaseDataBindingHolder<ItemTeamLookPhotoBinding>>(LayoutIds.item_team_look_photo) {

    override fun convert(holder: BaseDataBindingHolder<ItemTeamLookPhotoBinding>, item: FinishedChildren) {
        val binding = holder.dataBinding
        binding?.finishedChildren = item
        // Flushes the new item into the views at once, so a recycled row does not briefly show the
        // previous item's values.
        binding?.executePendingBindings()

        // Gender "2" passes 4 and anything else passes 3.
        ImageUtils.loadAvatar(
            holder.getView(ViewIds.iv),
            item.profileUrl,
            if (item.gender == "2") 4 else 3
        )
    }
}
