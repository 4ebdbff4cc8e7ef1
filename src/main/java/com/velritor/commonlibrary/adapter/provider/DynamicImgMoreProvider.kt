/*
 * Renders a post with several images. bindDynamicItem fills the shared part, then child_rv gets a
 * new three-column grid that never scrolls. Unless showAll is set, at most nine images are shown,
 * and tapping a cell previews all of the post's images.
 */
package com.velritor.commonlibrary.adapter.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import app.adapter.ImageUtils.setThrottledItemClickListener

class DynamicImgMoreProvider(override val itemViewType: Int, override val layoutId: Int, val position: Int, var showAll: Boolean = false) :
    BaseItemProvider<DynamicListItem>() {

    override fun convert(helper: BaseViewHolder, item: DynamicListItem) {
        bindDynamicItem(helper, item, position, getAdapter()!!.data.size)

        helper.getView<RecyclerView>(R.id.child_rv).run {
            // The full image count is passed as the limit even when the shown list is cut to nine,
            // so the adapter can compute the hidden count.
            val adapter = DynamicImgMoreAdapter(item.images?.size, showAll)

            layoutManager = object : GridLayoutManager(this@DynamicImgMoreProvider.context, 3) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            setAdapter(adapter)
            isNestedScrollingEnabled = false
            // Rows are reused, so the spacing decoration is added only when none is present;
            // adding it on every bind would stack the gaps.
            if (itemDecorationCount == 0) {
                addGridItemDecoration(
                    mSpanCount = 3,
                    spacing = context.resources.getDimension(R.dimen.dp_8).toInt(),
                    includeEdge = false
                )
            }
            suppressLayout(true)
            adapter.run {
                // Example: with 12 images and showAll false, data holds images 0 to 8; with 9 or
                // fewer images, the whole list is used.
                val data = if (this@DynamicImgMoreProvider.showAll.not() && item.images?.size!! > 9) item.images!!
                    .subList(0, 9) else item.images
                setList(data)
                setThrottledItemClickListener { _, _, p: Int ->
                    val list = arrayListOf<String>()

                    // The preview list holds every image, in the same order as the grid, so the
                    // tapped index p opens the matching image.
                    item.images!!.forEach {
                        list.add(it.url)
                    }
                    MediaPickerUtils.previewImages(this@DynamicImgMoreProvider.context as AppCompatActivity, p, list)
                }
            }
        }
    }
}
