/*
 * Binds sign template items to a data-binding row through the layout's item variable. It has no
 * load-more module, so it shows only the list it is given.
 */
package com.velritor.publish.adapter

import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.template.SignTemplateItem
import com.velritor.publish.databinding.ItemStartTaskBinding

class StartTaskAdapter : BaseQuickAdapter<SignTemplateItem, BaseDataBindingHolder<ItemStartTaskBinding>>(LayoutRes.item_start_task) {

    override fun convert(holder: BaseDataBindingHolder<ItemStartTaskBinding>, item: SignTemplateItem) {
        val dataBinding = holder.dataBinding
        dataBinding?.setItem(item)
        // Runs the pending bindings right away so the row is fully bound before it is measured and
        // drawn.
        dataBinding?.executePendingBindings()
    }
}
