/*
 * Binds each SearchParentItem to the parent search row through data binding and loads its avatar
 * from profileUrl, using 8 when gender is "2" and 7 otherwise. executePendingBindings runs last,
 * so the bound values are applied at once rather than on a later frame.
 */
package com.ixtatix.organization.adapter

import app.adapter.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.SearchParentItem
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemParentsSearchBinding

class InviteParentsSearchAdapter :
    BaseQuickAdapter<SearchParentItem, BaseDataBindingHolder<ItemParentsSearchBinding>>(R.layout.item_parents_search) {
    override fun convert(holder: BaseDataBindingHolder<ItemParentsSearchBinding>, item: SearchParentItem) {
        val binding = holder.dataBinding
        binding?.searchParent = item
        ImageUtils.loadAvatar(holder.getView(R.id.iv_head), item.profileUrl,
            if (item.gender == "2") 8 else 7)
        binding?.executePendingBindings()
    }

}
