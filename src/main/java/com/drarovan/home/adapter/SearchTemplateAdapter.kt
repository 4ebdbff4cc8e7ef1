/*
 * Binds rows of template search results via data binding, with LoadMoreModule letting further
 * pages be appended. convert assigns the row's template variable and flushes pending bindings
 * immediately; when dataBinding is null, the safe calls skip both steps.
 */
package com.drarovan.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.template.HomeTemplateItem
import com.drarovan.home.LayoutRes
import com.drarovan.home.databinding.ItemSearchTemplateBinding

/**
 * 搜索模板
 */
class SearchTemplateAdapter : BaseQuickAdapter<HomeTemplateItem, BaseDataBindingHolder<ItemSearchTemplateBinding>>(layoutResId = LayoutRes.item_search_template),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchTemplateBinding>, item: HomeTemplateItem) {
        val binding = holder.dataBinding
        binding?.apply {
            homeTemplateItem = item
        }
        binding?.executePendingBindings()
    }

}
