/*
 * Binds each ClassTeachersItem to a teacher row. It sets the item on the binding, then writes the
 * subject text and the avatar directly into their views.
 */
package com.ixtatix.organization.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem
import com.ixtatix.organization.databinding.ItemTeacherBinding
import app.adapter.ImageUtils
import app.res3.LayoutIds
import app.res3.ViewIds

class TeacherListAdapter : BaseQuickAdapter<ClassTeachersItem, BaseDataBindingHolder<ItemTeacherBinding>>(LayoutIds.item_teacher) {
    override fun convert(holder: BaseDataBindingHolder<ItemTeacherBinding>, item: ClassTeachersItem) {
        // If the holder has no binding, the row is left as it was.
        holder.dataBinding?.let { binding ->
            binding.teacher = item
            // Uses the ready-made subjectsString when it is not null. Otherwise it builds the text
            // with subjectStrings().
            holder.setText(ViewIds.tv_subject, item.subjectsString ?: item.subjectStrings())
            // Passes 1 only when gender equals "1", and 2 otherwise.
            ImageUtils.loadAvatar(binding.avatarImage, item.proFile, if (item.gender=="1") 1 else 2)
            binding.executePendingBindings()
        }
    }
}
