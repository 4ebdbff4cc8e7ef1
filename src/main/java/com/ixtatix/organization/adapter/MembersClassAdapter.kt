/*
 * Renders class entries as a name and an image in one row layout. An entry flagged isAdd or isSub
 * shows an add or remove circle icon instead of an avatar, so those entries can sit in the same
 * list as ordinary ones.
 */
package com.ixtatix.organization.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.ClassChildren
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemMembersClassBinding
import app.adapter.loadAvatar
import app.adapter.loadDrawable

class MembersClassAdapter :
	BaseQuickAdapter<ClassChildren, BaseDataBindingHolder<ItemMembersClassBinding>>(R.layout.item_members_class) {
	override fun convert(holder: BaseDataBindingHolder<ItemMembersClassBinding>, item: ClassChildren) {
		val binding = holder.dataBinding
		holder.setText(R.id.tv_class, item.name)
		// isAdd is checked before isSub, so an item with both flags set shows the add icon.
		if (item.isAdd) {
			holder.getView<ImageView>(R.id.iv_class).loadDrawable(R.drawable.icon_circle_add)
		} else if (item.isSub) {
			holder.getView<ImageView>(R.id.iv_class).loadDrawable(R.drawable.icon_circle_sub)
		} else {
			// gender is compared as a string: "1" selects 3, and any other value, null included,
			// selects 4.
			holder.getView<ImageView>(R.id.iv_class).loadAvatar(
				item.proFile,
				if (item.gender == "1") 3 else 4
			)
		}
		// The views above are set through the holder, so this flush only applies the binding's own
		// variables; a null binding skips it.
		binding?.executePendingBindings()
	}
}
