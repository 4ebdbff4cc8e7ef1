/*
 * Lists the children attached to one sent item. Each row combines that item's cover with the
 * child's avatar and name. Rows can hold any of three child types, matched by runtime type, and
 * setSendItem must supply the parent item before the first bind.
 */
package com.velritor.publish.adapter

import app.adapter.ImageUtils
import app.res2.IdRes
import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.template.AlbumChildren
import com.velritor.commonlibrary.model.entity.template.ChildListByDiaryItem
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.model.entity.template.TaskCooperationChildren

class RecordDetailsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(LayoutRes.item_record_details),
    LoadMoreModule {
    /**
     * lateinit, so binding any row before setSendItem throws UninitializedPropertyAccessException.
     */
    private lateinit var itemData : MySendItem
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every row shows the same cover, taken from the parent item rather than the row's own
        // data.
        ImageUtils.loadImage(holder.getView(IdRes.iv_cover), itemData.cover)
        // Items matching none of the three types keep only the cover, with the avatar and title
        // left as the recycled view had them.
        when (item) {
            is AlbumChildren -> {
                ImageUtils.loadAvatar(
                    holder.getView(IdRes.iv_head),
                    item.profileUrl,
                    if (item.gender == "2") 4 else 3
                )
                holder.setText(IdRes.tv_title, item.childName)
            }
            is ChildListByDiaryItem -> {
                ImageUtils.loadAvatar(
                    holder.getView(IdRes.iv_head),
                    item.proFile,
                    if (item.gender == "2") 4 else 3
                )
                holder.setText(IdRes.tv_title, item.name)
            }
            is TaskCooperationChildren -> {
                ImageUtils.loadAvatar(
                    holder.getView(IdRes.iv_head),
                    item.profileUrl,
                    if (item.gender == "2") 4 else 3
                )
                // A null student number hides the number view and sets its text to an empty
                // string, so the row keeps no stale value.
                holder.setText(IdRes.tv_title, item.childName)
                    .setGone(IdRes.tv_num,item.studentNo == null)
                    .setText(IdRes.tv_num, item.studentNo ?: "")
            }
        }
    }

    fun setSendItem(data: MySendItem) {
        itemData = data
    }
}
