/*
 * Binds each MyChildItem to a row showing its real name and an avatar loaded from its profile.
 */
package com.ixtatix.student.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import app.adapter.ImageUtils
import app.resources2.LayoutIds
import app.resources2.ViewIds

/**
 * 成员列表适配器
 * */
class SelectChildAdapter: BaseQuickAdapter<MyChildItem, BaseViewHolder>(LayoutIds.item_select_child) {
    override fun convert(holder: BaseViewHolder, item: MyChildItem) {
        holder.setText(ViewIds.tv_name, item.realName)
        val imageView = holder.getView<ImageView>(ViewIds.iv_head)
        // The avatar loader gets 4 when gender is 2, and 3 for any other gender value.
        ImageUtils.loadAvatar(imageView, item.profile, when(item.gender) {
            2 -> 4
            else -> 3
        })
    }
}
