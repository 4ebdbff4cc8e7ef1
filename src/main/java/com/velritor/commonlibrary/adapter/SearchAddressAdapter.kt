/*
 * Shows AMap place search results by handing each PoiItem to the row's binding, which lays out its
 * fields.
 */
package com.velritor.commonlibrary.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.databinding.ItemSearchAddressBinding

class SearchAddressAdapter:BaseQuickAdapter<PoiItem,BaseDataBindingHolder<ItemSearchAddressBinding>>(
    R.layout.item_search_address){
    override fun convert(holder: BaseDataBindingHolder<ItemSearchAddressBinding>, item: PoiItem) {
        val binding = holder.dataBinding
        binding?.poiItem=item
        // Forces the binding to apply now, so the recycled row shows the new place at once; a null
        // binding skips both steps.
        binding?.executePendingBindings()
    }
}
