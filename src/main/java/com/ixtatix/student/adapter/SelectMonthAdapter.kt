/*
 * Shows a list of DateEntity months and highlights one row by its position. The highlight starts
 * on the current calendar month's index, and setSelectedIndex moves it and then schedules a
 * refresh of every row.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.ixtatix.student.databinding.ItemSelectMonthBinding
import java.util.Calendar

class SelectMonthAdapter : BaseQuickAdapter<DateEntity, BaseDataBindingHolder<ItemSelectMonthBinding>>(LayoutIds.item_select_month) {

    /**
     * Calendar.MONTH is zero-based, so in March this is 2 and the third row starts highlighted.
     */
    private var selectedIndex = Calendar.getInstance().get(Calendar.MONTH)

    override fun convert(holder: BaseDataBindingHolder<ItemSelectMonthBinding>, item: DateEntity) {
        val binding = holder.dataBinding
        binding?.date = item

        // The check uses layoutPosition, so the highlight follows the row's place in the list, not
        // the DateEntity it holds.
        binding?.monthText?.isSelected = selectedIndex == holder.layoutPosition
        binding?.executePendingBindings()
    }

    fun setSelectedIndex(index:Int){
        this.selectedIndex = index
        // The refresh is posted to the RecyclerView, so it runs on a later UI pass and not inside
        // the caller's own callback.
        recyclerView.post { notifyDataSetChanged() }
    }

}
