/*
 * Binds each FamilyMemberItem in the transfer-parents list to its row. The item goes to the
 * binding variable and the avatar loads into the binding's image view.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.organization.databinding.ItemTransferParentsBinding
import app.adapter.ImageUtils
import app.res3.LayoutIds

class TransferParentsAdapter : BaseQuickAdapter<FamilyMemberItem, BaseDataBindingHolder<ItemTransferParentsBinding>>(LayoutIds.item_transfer_parents) {

    override fun convert(holder: BaseDataBindingHolder<ItemTransferParentsBinding>, item: FamilyMemberItem) {
        // Rows without a binding get nothing set.
        holder.dataBinding?.let { binding ->
            binding.familyMember=item
            // Here gender is compared as the number 2, which gives 8. Any other value gives 7.
            ImageUtils.loadAvatar(binding.avatarImage, item.profileUrl, if (item.gender==2) 8 else 7)
            binding.executePendingBindings()
        }
    }

}
