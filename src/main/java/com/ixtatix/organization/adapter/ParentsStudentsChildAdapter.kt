/*
 * Renders one child with avatar, name and a parent-count label; it serves as the nested list
 * inside ParentsStudentsAdapter.
 */
package com.ixtatix.organization.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.Children
import com.ixtatix.organization.R
import app.adapter.loadAvatar

class ParentsStudentsChildAdapter :
    BaseQuickAdapter<Children, BaseViewHolder>(R.layout.item_students) {
    override fun convert(holder: BaseViewHolder, item: Children) {
        // gender is a string here: "2" selects 4, and anything else selects 3. Below, a count of 2
        // yields "2位家长".
        holder.getView<ImageView>(R.id.iv_head)
            .loadAvatar(item.proFile, if (item.gender == "2") 4 else 3)
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_parents, "${item.count}位家长")
    }

}
