/*
 * Shows family members in the class-member row layout, reusing its image and name views by id.
 */
package com.ixtatix.organization.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.organization.R
import app.adapter.loadAvatar

class MembersFamilyAdapter :
	BaseQuickAdapter<FamilyMemberItem, BaseViewHolder>(R.layout.item_members_class) {
	override fun convert(holder: BaseViewHolder, item: FamilyMemberItem) {
		// gender is an integer here: 2 selects 8, and any other value selects 7.
		holder.getView<ImageView>(R.id.iv_class).loadAvatar(item.profileUrl, if (item.gender == 2) 8 else 7)
		holder.setText(R.id.tv_class, item.realName)
	}
}
