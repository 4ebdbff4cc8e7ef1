/*
 * Renders a post through bindDynamicItem and then hides its tag list, so this view type shows a
 * post without tags.
 */
package com.velritor.commonlibrary.adapter.provider

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem

class DynamicNoLabelProvider(override val itemViewType: Int, override val layoutId: Int, val position: Int) :
    BaseItemProvider<DynamicListItem>() {

    override fun convert(helper: BaseViewHolder, item: DynamicListItem) {
        bindDynamicItem(helper, item, position, getAdapter()!!.data.size)
        // bindDynamicItem still fills the tag adapter, but it never changes the tag list's
        // visibility. The hide below therefore holds on every bind.
        val labelRv = helper.getView<RecyclerView>(R.id.rv_label)
        labelRv.isVisible = false
    }
}
