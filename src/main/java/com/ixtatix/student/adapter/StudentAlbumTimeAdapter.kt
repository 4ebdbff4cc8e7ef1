/*
 * Shows StudentImgYearItem rows by handing each item to the row's data-binding layout; no view is
 * set directly in code.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.student.StudentImgYearItem
import com.ixtatix.student.databinding.ItemHomeAlbumTimeBinding

class StudentAlbumTimeAdapter : BaseQuickAdapter<StudentImgYearItem, BaseDataBindingHolder<ItemHomeAlbumTimeBinding>>(LayoutIds.item_home_album_time) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeAlbumTimeBinding>, item: StudentImgYearItem) {
        val binding = holder.dataBinding
        binding?.setItem(item)

        // Flushing the binding now makes the views match this item before the row is drawn, so a
        // recycled row does not briefly show its old data.
        binding?.executePendingBindings()
    }
}
