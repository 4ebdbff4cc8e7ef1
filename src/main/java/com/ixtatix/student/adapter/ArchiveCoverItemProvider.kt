/*
 * Supplies a multi-type list row for archive items. It loads the item's cover image into the cover
 * view. It then passes the layout's optional background view and adapter-wide numbers to
 * ArchiveViewHelper.
 */
package com.ixtatix.student.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.ixtatix.student.utils.ArchiveViewHelper
import app.adapter.loadImage
import app.resources2.ViewIds

class ArchiveCoverItemProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<ArchiveByChildItem>() {

    override fun convert(helper: BaseViewHolder, item: ArchiveByChildItem) {
        // The cover view must exist in the layout because getView is used here, unlike the
        // background view below.
        val imageView = helper.getView<ImageView>(ViewIds.iv_cover)
        imageView.loadImage(item.cover)
        // getViewOrNull lets layouts without a v_bg view reuse this provider; setItemBackground
        // then receives null.
        val v = helper.getViewOrNull<View>(ViewIds.v_bg)
        // The second argument is the index of the adapter's last item: with 5 items it receives 4.
        // The adapter must be attached, or the !! throws.
        ArchiveViewHelper.setItemBackground(v, helper, getAdapter()!!.data.size - 1, 1)
    }
}
