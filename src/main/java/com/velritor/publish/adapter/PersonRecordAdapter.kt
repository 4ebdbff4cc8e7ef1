/*
 * Binds archive entries to the same row layout used for sent items, filling only the cover image
 * and title. It supports load-more paging.
 */
package com.velritor.publish.adapter

import app.adapter.ImageUtils
import app.res2.IdRes
import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem

class PersonRecordAdapter : BaseQuickAdapter<ArchiveByChildItem, BaseViewHolder>(LayoutRes.item_person_record),
    LoadMoreModule {

    /**
     * The edit icon in this shared layout is left in whatever state the layout file gives it.
     */
    override fun convert(holder: BaseViewHolder, item: ArchiveByChildItem) {
        ImageUtils.loadImage(holder.getView(IdRes.iv_cover), item.cover)
        holder.setText(IdRes.tv_title, item.title)
    }
}
