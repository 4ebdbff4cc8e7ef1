/*
 * Binds template rows via data binding for a list that can page in more items through
 * LoadMoreModule. convert sets the row's template variable and then forces executePendingBindings,
 * so a recycled row does not keep the previous item's values until the next frame.
 */
package com.drarovan.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.template.TemplateListItem
import com.drarovan.home.LayoutRes
import com.drarovan.home.databinding.ItemFamilyTemplateBinding

/**
 * 首页模板
 */
class HomeTemplateAdapter : BaseQuickAdapter<TemplateListItem, BaseDataBindingHolder<ItemFamilyTemplateBinding>>(layoutResId = LayoutRes.item_family_template),
    LoadMoreModule {


    override fun convert(holder: BaseDataBindingHolder<ItemFamilyTemplateBinding>, item: TemplateListItem) {
        val binding = holder.dataBinding
        binding?.apply {
            setTemplateItem(item)
        }
        binding?.executePendingBindings()
    }
}
