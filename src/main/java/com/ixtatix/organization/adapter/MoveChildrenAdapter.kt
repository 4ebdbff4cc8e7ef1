/*
 * Binds family members to a data-bound row: the member is set as the binding variable, and the
 * avatar is loaded by hand from profileUrl.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemMoveChildrenBinding
import app.adapter.loadAvatar

class MoveChildrenAdapter : BaseQuickAdapter<FamilyMemberItem, BaseDataBindingHolder<ItemMoveChildrenBinding>>(R.layout.item_move_children) {

	override fun convert(holder: BaseDataBindingHolder<ItemMoveChildrenBinding>, item: FamilyMemberItem) {
		holder.dataBinding?.apply {
			familyMember = item
			// Gender 2 selects avatar argument 8 and any other gender selects 7, the same choice
			// MembersFamilyAdapter makes.
			avatar.loadAvatar(item.profileUrl, if (item.gender == 2) 8 else 7)
			executePendingBindings()
		}
	}

}
