/*
 * Binds an honour cover row: the item's cover is loaded into the cover ImageView through
 * ImageUtils, then ArchiveViewHelper styles the background view using the parent adapter's last
 * index and the value 5.
 */
package com.ixtatix.student.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.HonourList2
import com.ixtatix.student.utils.ArchiveViewHelper
import app.adapter.ImageUtils
import app.resources2.ViewIds

class HonourCoverProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<HonourList2>() {

    override fun convert(helper: BaseViewHolder, item: HonourList2) {
        ImageUtils.loadImage(helper.getView<ImageView>(ViewIds.iv_cover), item.cover)

        val bgView = helper.getViewOrNull<View>(ViewIds.v_bg)
        // getViewOrNull lets a layout without v_bg pass null on; getAdapter()!! throws if the
        // provider is not attached to an adapter.
        ArchiveViewHelper.setItemBackground(bgView, helper, getAdapter()!!.data.size - 1, 5)
    }

}
