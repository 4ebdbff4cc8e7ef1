/*
 * Binds one parent row in the add-admin list: avatar (8 when gender is "2", 7 otherwise), name,
 * and a check icon whose selected state mirrors isShow. The relation line is visible only when the
 * parent has children. It reads as the first child's realName, then 的, then the relation label
 * from TextConverter.
 */
package com.ixtatix.organization.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.adapter.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.ParentAdminItem
import com.velritor.commonlibrary.utils.TextConverter
import com.ixtatix.organization.R

class ClassManagerAddChildAdapter : BaseQuickAdapter<ParentAdminItem, BaseViewHolder>(
    R.layout.item_add_admin
) {
    override fun convert(holder: BaseViewHolder, item: ParentAdminItem) {
        ImageUtils.loadAvatar(holder.getView(R.id.iv_head), item.proFile,
            if (item.gender == "2") 8 else 7
        )
        holder.getView<AppCompatImageView>(R.id.iv_checked).isSelected = item.isShow
        holder.setText(R.id.tv_name, item.name)

        holder.setText(R.id.tv_relation,if (item.children.isNullOrEmpty()) {
            ""
        } else {
            item.children!![0].realName + "的" + TextConverter
                .relationText(item.children!![0].relation)
        }).setVisible(R.id.tv_relation,!item.children.isNullOrEmpty())
    }
}
