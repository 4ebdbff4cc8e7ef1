/*
 * Binds each Dk in a list of clock-in people to a data-bound row and loads its avatar. The
 * constructor's editable flag is pushed into every row's selected variable.
 */
package com.ixtatix.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.task.Dk
import com.ixtatix.task.databinding.ItemClockNameBinding
import app.adapter.ImageUtils
import app.res4.LayoutIds
import app.res4.ViewIds

/**
 * @description 打卡人列表适配器
 */
class ClockListAdapter(
    private val editable: Boolean
) : BaseQuickAdapter<Dk, BaseDataBindingHolder<ItemClockNameBinding>>(LayoutIds.item_clock_name) {

    override fun convert(holder: BaseDataBindingHolder<ItemClockNameBinding>, item: Dk) {
        val binding = holder.dataBinding
        binding?.clock = item
        binding?.selected = editable

        // Gender "2" passes 4 as the last argument. Any other value, including null, passes 3.
        ImageUtils.loadAvatar(
            holder.getView(ViewIds.iv),
            item.profile,
            if (item.gender == "2") 4 else 3
        )

        binding?.executePendingBindings()
    }
}
