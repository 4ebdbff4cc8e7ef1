/*
 * Binds FamilyMemberItem rows when a binding exists; with no binding the row is skipped. The
 * binding variable is set first. For type 1 the second text is then overwritten with createTime
 * and the avatar is loaded with 4 or 3; other types use 8 or 7. In each pair, gender 2 picks the
 * first value.
 */
package com.ixtatix.organization.adapter

import app.adapter.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemFamilyMemberBinding

class FamilyMemberAdapter :
    BaseQuickAdapter<FamilyMemberItem, BaseDataBindingHolder<ItemFamilyMemberBinding>>(R.layout.item_family_member) {
    override fun convert(holder: BaseDataBindingHolder<ItemFamilyMemberBinding>, item: FamilyMemberItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.familyMemberItem = item
            if (item.type == 1) {

                binding.secondText.text = item.createTime
                ImageUtils.loadAvatar(binding.shapeImage, item.profileUrl,
                    if (item.gender == 2) 4 else 3)
            } else {
                ImageUtils.loadAvatar(binding.shapeImage, item.profileUrl,
                    if (item.gender == 2) 8 else 7)
            }


            binding.executePendingBindings()
        }
    }
}
