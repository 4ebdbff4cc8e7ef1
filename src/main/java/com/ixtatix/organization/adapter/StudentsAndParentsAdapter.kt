/*
 * Shows one row per ParentItem through data binding, setting its relation label, avatar and
 * editable flag. Every row takes the editable flag from the single editMode property, so switching
 * it changes the whole list at once.
 */
package com.ixtatix.organization.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import app.adapter.ImageUtils
import app.res3.LayoutIds
import app.res3.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.organization.ParentItem
import com.velritor.commonlibrary.utils.TextConverter
import com.ixtatix.organization.databinding.ItemStudentsParentsEditBinding

class StudentsAndParentsAdapter : BaseQuickAdapter<ParentItem, BaseDataBindingHolder<ItemStudentsParentsEditBinding>>(LayoutIds.item_students_parents_edit) {

    /**
     * Changing this value rebinds every row, so each row picks up the new editable state right
     * away.
     */
    var editMode = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemStudentsParentsEditBinding>, item: ParentItem) {
        // The binding can be null. Safe calls skip the binding steps in that case, but the avatar
        // load still runs because it gets its view from the holder.
        with(holder.dataBinding) {
            this?.parent = item
            this?.nameLabel?.text = TextConverter.relationText(item.relation)
            this?.editable=editMode
            // The last argument is 8 when gender is the string "2" and 7 for any other value,
            // including null.
            ImageUtils.loadAvatar(holder.getView<ImageView>(ViewIds.iv_student), item.profileUrl, if (item.gender=="2") 8 else 7)
            this?.executePendingBindings()
        }
    }
}
