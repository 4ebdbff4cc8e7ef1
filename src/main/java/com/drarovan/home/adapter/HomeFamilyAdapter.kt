/*
 * Binds family-member rows via data binding: convert sets the row's item variable, loads its
 * avatar with a code chosen from gender and type, then flushes pending bindings at once.
 */
package com.drarovan.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.drarovan.home.LayoutRes
import com.drarovan.home.databinding.ItemHomeFamilyBinding
import app.adapter.loadAvatar

/**
 * 成员适配器
 */
class HomeFamilyAdapter : BaseQuickAdapter<FamilyMemberItem, BaseDataBindingHolder<ItemHomeFamilyBinding>>(layoutResId = LayoutRes.item_home_family) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeFamilyBinding>, item: FamilyMemberItem) {
        val binding = holder.dataBinding
        binding?.apply {
            familyMemberItem = item
            // Gender 2 with type 2 gives 8, otherwise 4; any other gender gives 7 for type 2, else
            // 3.
            avatarImage.loadAvatar(item.profileUrl, if (item.gender == 2) {
                if (item.type == 2) 8 else 4
            }else {
                if (item.type == 2) 7 else 3
            })
            executePendingBindings()
        }
    }
}
