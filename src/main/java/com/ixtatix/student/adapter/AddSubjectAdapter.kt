package com.ixtatix.student.adapter

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

/**
 * The rows of a subject record being edited, as StudentItemBuilder.buildSubjectItems lists them:
 * type 1 a field (the term, picked through its text view "tv"; a score, typed into "et"), type 2 a
 * subject's name, type 3 a group's name, type 4 a gap between subjects.
 */
class AddSubjectAdapter : BaseMultiItemQuickAdapter<StudentBaseItem, BaseViewHolder>() {
    init {
        addItemType(1, LayoutIds.item_add_health_child)
        addItemType(2, LayoutIds.item_add_subject_title)
        addItemType(3, LayoutIds.item_add_subject_title)
        addItemType(4, LayoutIds.item_add_health_head)
    }

    override fun convert(holder: BaseViewHolder, item: StudentBaseItem) {
        when (holder.itemViewType) {
            1 -> {
                val picked = item.t == "K"
                holder.setText(ViewIds.title, item.title)
                    .setText(ViewIds.tv, item.valueNoNull)
                    .setGone(ViewIds.tv, !picked)
                    .setGone(ViewIds.et, picked)
                val et = holder.getView<AppCompatEditText>(ViewIds.et)
                // The watcher of the row this view showed before is dropped before the new value
                // is set, so only typing writes into the item.
                (et.tag as? android.text.TextWatcher)?.let { et.removeTextChangedListener(it) }
                et.setText(item.valueNoNull)
                et.tag = et.doAfterTextChanged { item.value = it.toString().trim() }
            }
            2, 3 -> holder.setText(ViewIds.title, item.title)
        }
    }
}
