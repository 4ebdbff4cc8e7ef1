/*
 * Shows an album feed with date header rows (type 1), photo rows (2), video rows (3) and a
 * fallback layout (0), and supports load-more. In edit mode, photo and video rows show a selection
 * marker taken from each item's selected flag. Because editMode is a plain field read in convert,
 * changing it shows only on rows bound after the change. Type 0 rows are left as inflated.
 */
package com.ixtatix.student.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.PictureItem
import com.velritor.commonlibrary.utils.UrlUtils
import app.adapter.ImageUtils
import app.common.DateUtil
import app.resources2.LayoutIds
import app.resources2.ViewIds
import java.util.ArrayList
import java.util.Date

class HomeAlbumMultipleAdapter: BaseMultiItemQuickAdapter<AlbumPhotoInfo, BaseViewHolder>(),
    LoadMoreModule {

    var pictures: ArrayList<PictureItem?> = ArrayList()

    var editMode = false

    init {
        addItemType(1, LayoutIds.item_home_album_header)
        addItemType(2, LayoutIds.item_home_album_child)
        addItemType(3, LayoutIds.item_home_album_video)
        addItemType(0, LayoutIds.item_unknown)
    }

    override fun convert(holder: BaseViewHolder, item: AlbumPhotoInfo) {
        when(holder.itemViewType) {
            1 -> {
                val df = DateUtil.getDefaultFormat2()
                val date = DateUtil.string2Date(item.createTime)
                val time = DateUtil.date2String(date, DateUtil.getDefaultFormat2())
                // The label is "今天" when createTime and the current date format to the same string
                // under getDefaultFormat2; any other day takes its label from getDayLabel.
                holder.setText(ViewIds.tv_date, time + " " +
                        if (df.format(DateUtil.string2Date(item.createTime)) == df.format(Date())) "今天" else {
                            DateUtil.getDayLabel(item.createTime)
                        }
                )
            }

            2-> {
                ImageUtils.loadImage(holder.getView(ViewIds.iv),item.imgUrl)
                // 照片选择或者编辑
                val selectIv = holder.getView<AppCompatImageView>(ViewIds.iv_select)
                // The selection state and marker visibility are set on every bind, so a recycled
                // view never keeps the previous item's marker.
                selectIv.isSelected = item.selected
                holder.setVisible(ViewIds.iv_select,editMode)

            }

            3-> {
                // The cover URL is derived from both the item's type and its imgUrl rather than
                // taken from imgUrl alone.
                ImageUtils.loadImage(holder.getView(ViewIds.iv_cover),UrlUtils.getCoverUrlByType(
                        type = item.type,
                        imgUrl = item.imgUrl
                ))

                val selectIv = holder.getView<AppCompatImageView>(ViewIds.iv_select)
                selectIv.isSelected = item.selected
                holder.setVisible(ViewIds.iv_select,editMode)
            }
        }
    }

}
