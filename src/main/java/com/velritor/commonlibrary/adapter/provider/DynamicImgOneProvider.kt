/*
 * Renders a post with one image. The first image is loaded into iv with its OCR and play badges,
 * the shared part comes from bindDynamicItem, and a tap previews that image.
 */
package com.velritor.commonlibrary.adapter.provider

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.utils.MediaPickerUtils
import app.adapter.ImageUtils.loadImage
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.weburl.AlbumTypes

class DynamicImgOneProvider(override val itemViewType: Int, override val layoutId: Int, val position: Int) : BaseItemProvider<DynamicListItem>() {

    override fun convert(helper: BaseViewHolder, item: DynamicListItem) {
        val ivCover = helper.getView<ImageView>(R.id.iv)
        // Only index 0 is read here and in the tap handler, so this view type needs at least one
        // entry in images.
        loadImage(ivCover, item.images!![0].getImgUrl())
        helper.setVisible(
            R.id.iv_ocr,
            item.images!![0].ocr == 1
        ).setVisible(
            R.id.iv_play,
            item.images!![0].elementType == AlbumTypes.key(2)
        )


        bindDynamicItem(helper, item, position, getAdapter()!!.data.size)

        setOnclickNoRepeat(helper.getView<View>(R.id.iv)) {
            val list = arrayListOf<String>()

            // The preview list holds just the first image's url, so the preview opens at index 0.
            list.add(item.images!![0].url)
            MediaPickerUtils.previewImages(context as AppCompatActivity, 0, list)
        }

    }
}
