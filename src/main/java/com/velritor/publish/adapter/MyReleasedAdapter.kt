/*
 * Binds sent items to a load-more list row with cover and title. A constructor flag controls
 * whether the edit icon is shown.
 */
package com.velritor.publish.adapter

import app.adapter.ImageUtils
import app.res2.IdRes
import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.MySendItem

/**
 * The flag is passed straight to setGone, so true (the default) hides the edit icon and false
 * shows it.
 */
class MyReleasedAdapter(private val editable : Boolean = true) : BaseQuickAdapter<MySendItem, BaseViewHolder>(LayoutRes.item_person_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MySendItem) {
        ImageUtils.loadImage(holder.getView(IdRes.iv_cover), item.cover)
        holder.setText(IdRes.tv_title, item.title)
            .setGone(IdRes.iv_edit,editable)
    }
}
