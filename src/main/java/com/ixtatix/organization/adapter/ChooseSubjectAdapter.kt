/*
 * Binds each SubjectItem to item_choose_subject through its subjectItem binding variable.
 * executePendingBindings then applies the values immediately. When the holder has no binding, the
 * row is left as it is.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.SubjectItem
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ItemChooseSubjectBinding

class ChooseSubjectAdapter :
    BaseQuickAdapter<SubjectItem, BaseDataBindingHolder<ItemChooseSubjectBinding>>(R.layout.item_choose_subject) {

    override fun convert(holder: BaseDataBindingHolder<ItemChooseSubjectBinding>, item: SubjectItem) {
        val binding = holder.dataBinding
        binding?.subjectItem = item
        binding?.executePendingBindings()
    }
}
