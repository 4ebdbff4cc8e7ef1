/*
 * Shows each update record string through data binding by putting it into the layout's content
 * variable and applying the binding immediately.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixtatix.student.databinding.ItemUpdateRecordBinding
import app.resources2.LayoutIds

class UpdateRecordAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemUpdateRecordBinding>>(LayoutIds.item_update_record) {
    override fun convert(holder: BaseDataBindingHolder<ItemUpdateRecordBinding>, item: String) {
        // dataBinding can be null, so both uses are null-safe and the row simply stays unbound in
        // that case.
        val dataBinding = holder.dataBinding
        dataBinding?.content = item
        // Applying pending bindings now keeps a recycled row from showing the previous string for
        // a frame.
        dataBinding?.executePendingBindings()
    }

}
