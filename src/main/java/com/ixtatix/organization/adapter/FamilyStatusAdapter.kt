/*
 * Lists FamilyRelationItem names as text, marking a row selected when its id equals selectedId.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyRelationItem
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemFamilyStatusBinding

class FamilyStatusAdapter :
    BaseQuickAdapter<FamilyRelationItem, BaseDataBindingHolder<ItemFamilyStatusBinding>>(R.layout.item_family_status) {

    /**
     * Read only during binding, so after changing it the caller must refresh the adapter for
     * visible rows to update. Null matches only an item whose id is also null.
     */
    var selectedId: String? = null

    override fun convert(holder: BaseDataBindingHolder<ItemFamilyStatusBinding>, item: FamilyRelationItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.textView.text = item.name
            binding.textView.isSelected = selectedId == item.id
            binding.executePendingBindings()
        }
    }
}
