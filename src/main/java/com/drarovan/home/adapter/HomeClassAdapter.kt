/*
 * Binds each class-member row of a list via data binding: BaseQuickAdapter calls convert per row,
 * which sets the item variable, loads the avatar and flushes pending bindings so the row is drawn
 * with current values.
 */
package com.drarovan.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.drarovan.home.LayoutRes
import com.drarovan.home.databinding.ItemHomeClassBinding
import app.adapter.loadAvatar

/**
 * 成员班级
 */
class HomeClassAdapter : BaseQuickAdapter<ChildListItem, BaseDataBindingHolder<ItemHomeClassBinding>>(layoutResId = LayoutRes.item_home_class) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeClassBinding>, item: ChildListItem) {
        val binding = holder.dataBinding
        binding?.apply {
            setChildItem(item)

            // Gender 2 passes 4 to loadAvatar; any other value passes 3.
            avatarImage.loadAvatar(item.studentProfile, if (item.gender == 2) 4 else 3)

            executePendingBindings()
        }
    }
}
