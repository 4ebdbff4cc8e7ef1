/*
 * Binds each MineMenuData to an item_mine row through data binding and sets the item's res
 * drawable as the row's icon.
 */
package com.velritor.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.MineMenuData
import com.velritor.mine.databinding.ItemMineBinding
import com.velritor.mine.R

class MineMenuAdapter : BaseQuickAdapter<MineMenuData, BaseDataBindingHolder<ItemMineBinding>>
    (R.layout.item_mine)  {
    override fun convert(holder: BaseDataBindingHolder<ItemMineBinding>, item: MineMenuData) {
        val dataBinding = holder.dataBinding
        dataBinding?.setMenuData(item)
        // The icon goes on the left only; the zeros leave the top, right and bottom without a
        // drawable.
        dataBinding?.itemText?.setCompoundDrawablesWithIntrinsicBounds(item.res, 0, 0, 0)
        // Applies the binding at once so the row shows the new item before it is drawn.
        dataBinding?.executePendingBindings()

    }
}
