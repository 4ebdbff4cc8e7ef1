/*
 * Shows family members as avatar-and-name cells, one of which is marked as selected by its index.
 */
package com.velritor.commonlibrary.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import app.adapter.ImageUtils
import me.hgj.jetpackmvvm.ext.util.dp2px

class SmartAlbumParentsAdapter :
    BaseQuickAdapter<FamilyMemberItem, BaseViewHolder>(R.layout.item_smart_child) {

    //接受选中的position
    @JvmField
    var selectedPosition: Int = 0
    /**
     * Selection starts at 0, so the first cell is marked until setSelectedPosition is called; the
     * selected cell gets a 2dp avatar stroke and the darker text color, and every other cell a
     * zero stroke and the lighter color.
     */
    override fun convert(holder: BaseViewHolder, item: FamilyMemberItem) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val imageView = holder.getView<ShapeableImageView>(R.id.iv_head)
        tvName.text = item.realName
        val userHeader = item.profileUrl
        ImageUtils.loadAvatar(
            imageView, userHeader, when (item.gender) {
                2 -> 8
                else -> 7
            })
        if (selectedPosition == holder.layoutPosition) {
            imageView.strokeWidth = context.dp2px(2).toFloat()
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_191F25))
        } else {
            imageView.strokeWidth = context.dp2px(0).toFloat()
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_8f191f25))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The refresh is posted to the RecyclerView so it runs after the current layout or scroll
        // pass, and every row rebinds because the previous selected index is not kept.
        recyclerView.post { notifyDataSetChanged() }
    }


}
