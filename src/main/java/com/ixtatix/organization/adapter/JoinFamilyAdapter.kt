/*
 * Binds each family search result to a data-bound row: the item becomes the layout's binding
 * variable, and the cover image is loaded by hand from coverUrl with the argument 7.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.FamilySearchItem
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemFamilySearchBinding
import app.adapter.loadAvatar

class JoinFamilyAdapter : BaseQuickAdapter<FamilySearchItem, BaseDataBindingHolder<ItemFamilySearchBinding>>(R.layout.item_family_search) {

	override fun convert(holder: BaseDataBindingHolder<ItemFamilySearchBinding>, item: FamilySearchItem) {
		holder.dataBinding?.apply {
			shapeImage.loadAvatar(item.coverUrl, 7)
			familySearchItem = item
			// Flushes the binding now, so the row shows this item's values at once instead of on
			// the next frame, which matters when a recycled row is rebound.
			executePendingBindings()
		}
	}

}
