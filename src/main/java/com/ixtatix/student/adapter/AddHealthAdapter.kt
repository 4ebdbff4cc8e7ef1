/*
 * Shows a list whose rows are themselves lists of StudentBaseItem. Each row is bound by giving its
 * inner RecyclerView a new AddHealthChildAdapter filled with that row's items.
 */
package com.ixtatix.student.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

class AddHealthAdapter: BaseQuickAdapter<MutableList<StudentBaseItem>, BaseViewHolder>(LayoutIds.item_add_health) {
    override fun convert(holder: BaseViewHolder, item: MutableList<StudentBaseItem>) {
        val rv = holder.getView<RecyclerView>(ViewIds.item_rv)
        // A fresh child adapter is built on every bind, so a recycled row never keeps the adapter
        // of the row it showed before.
        val addHealthChildAdapter = AddHealthChildAdapter()
        addHealthChildAdapter.setList(item)
        rv.adapter = addHealthChildAdapter
    }
}
