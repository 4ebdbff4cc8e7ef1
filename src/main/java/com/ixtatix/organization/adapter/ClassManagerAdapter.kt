/*
 * Binds ParentAdminItem rows. isShow is set from whether the item has children, and the second
 * text is filled from the first child. The avatar is loaded with 8 when gender is "2" and 7
 * otherwise, and then the item is handed to data binding. isShow is written before the binding
 * variable is set, so any binding expression that uses it sees the updated value.
 */
package com.ixtatix.organization.adapter

import app.adapter.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.ParentAdminItem
import com.velritor.commonlibrary.utils.TextConverter
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemClassManagerBinding

class ClassManagerAdapter : BaseQuickAdapter<ParentAdminItem, BaseDataBindingHolder<ItemClassManagerBinding>>(
    R.layout.item_class_manager
) {
    override fun convert(holder: BaseDataBindingHolder<ItemClassManagerBinding>, item: ParentAdminItem) {
        val binding = holder.dataBinding

        if (item.children.isNullOrEmpty()) {
            item.isShow = false
        } else {
            // Only the first child is used: its realName, then 的, then the relation label from
            // TextConverter.
            binding?.secondText?.text = if (item.children.isNullOrEmpty()) {
                ""
            } else {
                item.children!![0].realName + "的" + TextConverter.relationText(item.children!![0].relation)
            }
            item.isShow = true
        }
        ImageUtils.loadAvatar(holder.getView(R.id.iv), item.proFile,
            if (item.gender == "2") 8 else 7
        )
        binding?.parentAdminItem = item
        binding?.executePendingBindings()
    }


}
