/*
 * Shows each SubjectSelectItem as a checkbox and writes check changes back to the item's isSelect,
 * so the selection lives in the data list.
 */
package com.ixtatix.student.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.SubjectSelectItem

class SubjectSelectAdapter: BaseQuickAdapter<SubjectSelectItem, BaseViewHolder>(LayoutIds.item_subject_cb){
    override fun convert(holder: BaseViewHolder, item: SubjectSelectItem) {
        val subjectCb = holder.getView<AppCompatCheckBox>(ViewIds.cb_subject)
        subjectCb.apply {
            text = item.subject
            // The listener is replaced before isChecked is restored, so on a recycled view the
            // restore updates this item and not the one bound before.
            setOnCheckedChangeListener { compoundButton, b ->
                this.isChecked = b
                item.isSelect = b
            }
            this.isChecked = item.isSelect
        }
    }
}
