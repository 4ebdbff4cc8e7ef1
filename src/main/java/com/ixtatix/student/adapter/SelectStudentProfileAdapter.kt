/*
 * Binds each MyChildItem to a profile row. The data binding gets the whole item, while the avatar
 * ImageView is loaded separately through ImageUtils.loadAvatar from item.profile.
 */
package com.ixtatix.student.adapter

import android.widget.ImageView
import app.adapter.ImageUtils
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.ixtatix.student.databinding.ItemSelectStudentProfileBinding

class SelectStudentProfileAdapter : BaseQuickAdapter<MyChildItem, BaseDataBindingHolder<ItemSelectStudentProfileBinding>>
    (LayoutIds.item_select_student_profile) {

    override fun convert(holder: BaseDataBindingHolder<ItemSelectStudentProfileBinding>, item: MyChildItem) {
        val binding = holder.dataBinding
        binding?.myChildItem = item

        val iv = holder.getView<ImageView>(ViewIds.iv)
        // The third argument is 4 when gender equals 2 and 3 for any other value, so only gender 2
        // changes what is passed.
        ImageUtils.loadAvatar(iv,item.profile,if (item.gender == 2) 4 else 3)

        binding?.executePendingBindings()
    }
}
