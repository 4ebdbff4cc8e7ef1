/*
 * Binds template items to a data-binding row in a list that supports load-more paging. All field
 * mapping is left to the layout's binding expressions.
 */
package com.velritor.publish.adapter

import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.template.TemplateListItem
import com.velritor.publish.databinding.ItemSendPicturesBinding

class SendPicturesAdapter : BaseQuickAdapter<TemplateListItem, BaseDataBindingHolder<ItemSendPicturesBinding>>(LayoutRes.item_send_pictures),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemSendPicturesBinding>, item: TemplateListItem) {
        // If the holder has no binding, the row is left unbound.
        val dataBinding = holder.dataBinding
        dataBinding?.setItem(item)
        // Applies the binding at once, so a recycled row does not show the previous item's values
        // until the next frame.
        dataBinding?.executePendingBindings()
    }
}
