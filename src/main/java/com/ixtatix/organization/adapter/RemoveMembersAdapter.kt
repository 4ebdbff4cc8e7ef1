/*
 * Lists parent groups as labelled sections, each with a nested RemoveMembersChildAdapter list
 * whose check icons add members to or drop them from selectedUserIds. The outer adapter owns the
 * selection. On each bind it copies the stored ids into every member's isShow flag before handing
 * the list to the child adapter, so checks survive rebinding. The click handler then updates both
 * the id list and the flag.
 */
package com.ixtatix.organization.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.FamilyUndockInfo
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.organization.R

class RemoveMembersAdapter :
    BaseQuickAdapter<FamilyUndockInfo, BaseViewHolder>(R.layout.item_class_manager_add) {

    /**
     * Selected member ids across all groups. A check appends the id and an uncheck removes it.
     */
    val selectedUserIds = ArrayList<String>()
    override fun convert(holder: BaseViewHolder, item: FamilyUndockInfo) {


        //标签和人数
        holder.setText(
            R.id.tv_count,
            item.str + "(" + item.parent?.size + "人)"
        )

        val rv = holder.getView<RecyclerView>(R.id.child_rv)
        val adapter = RemoveMembersChildAdapter()
        rv.adapter = adapter
        rv.isNestedScrollingEnabled = false
        // The decoration is added only once per RecyclerView, so rebinding a recycled row does not
        // stack extra spacing.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                rv.context,
                rv.resources.getDimension(R.dimen.dp_1).toInt(),
                0,
                rv.resources.getDimension(R.dimen.dp_16).toInt(),
                0,
                false,
                false,
            )
        }

        // parent must be non-null here. While the selection is empty, the flags are left as they
        // are. Once it holds any id, each flag is reset to whether its id is in the list; for
        // example, a selection of [u1] marks u1 checked and u2 unchecked.
        item.parent!!.forEach { info ->
            if (selectedUserIds.isNotEmpty()) {
                info.isShow = info.userId in selectedUserIds
            }
        }
        adapter.setList(item.parent)
        // Only the check icon is registered for child clicks, so taps elsewhere in a member row
        // are not handled.
        adapter.addChildClickViewIds(R.id.iv_checked)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_checked -> {
                    val iv_checked_status =
                        view.findViewById<AppCompatImageView>(R.id.iv_checked)
                    // The icon's selected state, not isShow, decides whether this tap checks or
                    // unchecks. The icon is flipped directly, so no rebind is needed, and isShow
                    // is updated to keep the model in step for later binds.
                    if (iv_checked_status.isSelected) {
                        iv_checked_status.isSelected = false
                        //通知外层adapter取消选中成员
                        selectedUserIds.remove(adapter.getItem(position).userId)
                        adapter.getItem(position).run {
                            isShow = false
                        }

                    } else {
                        iv_checked_status.isSelected = true
                        //通知外层adapter选中成员
                        selectedUserIds.add(adapter.getItem(position).userId)
                        adapter.getItem(position).run {
                            isShow = true
                        }
                    }
                }
            }
        }
    }

}
