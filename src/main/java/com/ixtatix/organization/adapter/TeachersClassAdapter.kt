/*
 * Shows one class row per ClassTeacher. The avatar and name are written straight into views looked
 * up by id, not set as binding variables, so the binding is only flushed at the end.
 */
package com.ixtatix.organization.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.ClassTeacher
import com.ixtatix.organization.databinding.ItemMembersClassBinding
import app.adapter.ImageUtils
import app.res3.LayoutIds
import app.res3.ViewIds

class TeachersClassAdapter : BaseQuickAdapter<ClassTeacher, BaseDataBindingHolder<ItemMembersClassBinding>>(LayoutIds.item_members_class) {
    override fun convert(holder: BaseDataBindingHolder<ItemMembersClassBinding>, item: ClassTeacher) {
        // The binding may be null. The view updates below still run in that case, and only the
        // final flush is skipped.
        val binding = holder.dataBinding
        // 加载图片
        ImageUtils.loadAvatar(holder.getView<ImageView>(ViewIds.iv_class), item.proFile, if (item.gender=="1") 1 else 2)

        // 设置文本
        holder.setText(ViewIds.tv_class, item.name)

        binding?.executePendingBindings()
    }
}
