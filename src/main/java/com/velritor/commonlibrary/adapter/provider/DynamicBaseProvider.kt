/*
 * Renders a plain feed post by handing the view holder and item to bindDynamicItem, together with
 * the constructor's position value and the adapter's current item count.
 */
package com.velritor.commonlibrary.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem

class DynamicBaseProvider(override val itemViewType: Int, override val layoutId: Int, val position: Int) :
    BaseItemProvider<DynamicListItem>() {

    override fun convert(helper: BaseViewHolder, item: DynamicListItem) {
        bindDynamicItem(helper, item, position, getAdapter()!!.data.size)
    }
}
