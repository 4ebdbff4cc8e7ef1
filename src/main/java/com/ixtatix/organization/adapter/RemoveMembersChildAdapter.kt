/*
 * Renders one parent with avatar, name and a check icon whose selected state mirrors the item's
 * isShow flag; it serves as the nested list in RemoveMembersAdapter.
 */
package com.ixtatix.organization.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyUndockParent
import com.ixtatix.organization.R
import app.adapter.loadAvatar

class RemoveMembersChildAdapter :
    BaseQuickAdapter<FamilyUndockParent, BaseViewHolder>(R.layout.item_add_admin) {
    override fun convert(holder: BaseViewHolder, item: FamilyUndockParent) {
        holder.getView<ImageView>(R.id.iv_head)
            .loadAvatar(item.profile, if (item.gender == 2) 8 else 7)
        // The state is set from isShow on each bind, so a recycled row never keeps a stale check.
        holder.getView<AppCompatImageView>(R.id.iv_checked).isSelected = item.isShow
        holder.setText(R.id.tv_name, item.realName)
    }

}
