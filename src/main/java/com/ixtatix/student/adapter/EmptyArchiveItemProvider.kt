/*
 * Supplies the empty-state row for archive lists: a fixed illustration and a fixed Chinese prompt
 * that ignore the bound item entirely.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import app.resources2.DrawableResources
import app.resources2.ViewIds

class EmptyArchiveItemProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<ArchiveByChildItem>() {

    override fun convert(helper: BaseViewHolder, item: ArchiveByChildItem) {
        // Both values are constants, so every empty row looks identical no matter what data the
        // item carries.
        helper.setImageResource(ViewIds.iv_empty, DrawableResources.empty_archive_h)
            .setText(ViewIds.tv_empty, "快去添加成长记录吧～")
    }

}
