/*
 * Shows the family album as a list of three row kinds chosen by each FamilyTimePicture's type: a
 * date header, a photo tile and a video tile with a derived cover. convert binds each row from its
 * item. The one exception is the select marker, whose visibility follows the adapter-wide editMode
 * flag; its selected state comes from the item's isChecked. setEditMode changes that flag and
 * rebinds all rows so the markers appear or disappear together. LoadMoreModule adds the library's
 * load-more paging support.
 */
package com.ixtatix.album.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.ImageUtils
import app.common.DateUtil
import app.resource.LayoutIds
import app.resource.ViewIds
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.album.FamilyTimePicture
import com.velritor.commonlibrary.model.entity.album.PictureItem
import com.velritor.commonlibrary.utils.UrlUtils
import java.text.Format
import java.util.Date

/**
 * 亲情相册
 */
class FamilyAlbumMultipleAdapter : BaseMultiItemQuickAdapter<FamilyTimePicture, BaseViewHolder>(),
    LoadMoreModule {
    private var editMode = false
    val selectedItems = arrayListOf<PictureItem>()

    /**
     * The itemType of each entry selects the layout; type 0 gets a placeholder layout that convert
     * leaves as inflated.
     */
    init {
        addItemType(1, LayoutIds.item_photo_album_header)
        addItemType(2, LayoutIds.item_photo_album)
        addItemType(3, LayoutIds.item_photo_album_video)
        addItemType(0, LayoutIds.item_unknown)
    }

    override fun convert(holder: BaseViewHolder, item: FamilyTimePicture) {
        holder.run {
            when (holder.itemViewType) {
                1 -> {
                    //标题
                    val dateFormat: Format = DateUtil.getDefaultFormat2()
                    // Text is the date under getDefaultFormat2, a space, and then either 今天
                    // (today) or the weekday. 今天 is used only when the formatted createTime string
                    // equals the formatted current time under the same format.
                    holder.setText(
                        ViewIds.tv_date, "${DateUtil.formatDate(DateUtil.millisToDate(item.createTime), DateUtil.getDefaultFormat2())} ${
                            if (dateFormat.format(DateUtil.millisToDate(item.createTime)) == dateFormat.format(Date())) {
                                "今天"
                            } else DateUtil.getWeekDayString(item.createTime)
                        }"
                    )
                }
                2 -> {
                    //图片
                    ImageUtils.loadImage(holder.getView<ImageView>(ViewIds.iv), item.imgUrl)
                    // Selection state comes from isChecked on the data, so toggling it needs a
                    // rebind of this row to show.
                    holder.getView<AppCompatImageView>(ViewIds.iv_select).isSelected = item.isChecked
                    holder.setVisible(ViewIds.iv_select, editMode)
                }
                // The cover URL is built by UrlUtils from the item's type and imgUrl rather than
                // used as stored.
                3 -> {
                    //视频
                    ImageUtils.loadImage(
                        holder.getView<ImageView>(ViewIds.iv_cover),
                        UrlUtils.getCoverUrlByType(item.type, item.imgUrl)
                    )
                    holder.getView<AppCompatImageView>(ViewIds.iv_select).isSelected = item.isChecked
                    holder.setVisible(ViewIds.iv_select, editMode)
                }
                else -> {}
            }
        }
    }

    /**
     * Marker visibility is set only during convert, so switching modes needs every bound row
     * redrawn, which the full notify does.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun isEditMode(): Boolean {
        return this.editMode
    }

}
