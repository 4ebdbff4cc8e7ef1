/*
 * Renders groups of parents, each with a nested list of ClassManagerAddChildAdapter rows. Across
 * all groups it keeps one selection of at most three admins in selectedCount and selectedUserIds.
 * Each bind creates a fresh child adapter and marks its children from selectedUserIds. Each tap on
 * a child's check icon updates both fields and then reports the child's user id and state to the
 * listener given to setOnItemClickListener.
 */
package com.ixtatix.organization.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.organization.ParentNoAdminItem
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.organization.R
import com.ixtatix.organization.listener.OnItemClickListener

class ClassManagerAddAdapter : BaseQuickAdapter<ParentNoAdminItem, BaseViewHolder>(
    R.layout.item_class_manager_add
) {
    //当前已选数量
    var selectedCount = 0
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * User ids of the chosen children. The cap check reads selectedCount, not this list's size, so
     * both must be kept in step when either is set from outside.
     */
    var selectedUserIds = ArrayList<String>()

    override fun convert(holder: BaseViewHolder, item: ParentNoAdminItem) {
        holder.setText(R.id.tv_count, item.str + "(" + item.patents?.size + "人)")

        val recyclerView = holder.getView<RecyclerView>(R.id.child_rv)
        val childAdapter = ClassManagerAddChildAdapter()
        recyclerView.adapter = childAdapter
        recyclerView.isNestedScrollingEnabled = false
        // Decorations stay on a RecyclerView across rebinds, so adding one only when none exist
        // keeps rebound rows from stacking dividers.
        if (recyclerView.itemDecorationCount == 0){
            recyclerView.addItemDecoration(recyclerView.context, size = recyclerView.resources.getDimension(R.dimen.dp_1).toInt(),
                startMargin = recyclerView.resources.getDimension(R.dimen.dp_16).toInt())
        }
        // Restores each child's checked flag from selectedUserIds, because the child adapter is
        // recreated on every bind.
        item.patents?.forEach { patentsItem ->
            patentsItem.isShow = selectedUserIds.contains(patentsItem.userId)
        }
        childAdapter.setList(item.patents)
        childAdapter.addChildClickViewIds(R.id.iv_checked)

        childAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.iv_checked){
                val iv: AppCompatImageView = view.findViewById(R.id.iv_checked)
                iv.apply {
                    // The current checked state is read from the icon's isSelected, which the
                    // child adapter set from isShow when it bound the row.
                    if (isSelected) {
                        selectedCount--
                        isSelected = false

                        selectedUserIds.remove(childAdapter.getItem(i).userId)
                        childAdapter.getItem(i).isShow = false
                    } else {
                        // When three are already chosen, the tap only shows a toast and changes
                        // nothing.
                        if (selectedCount == 3) {
                            ToastUtils2.showResult("最多只能选择3个管理员", false)
                        } else {
                            selectedCount++
                            isSelected = true
                            selectedUserIds.add(childAdapter.getItem(i).userId)
                            childAdapter.getItem(i).isShow = true
                        }
                    }
                }
                // Fires after every tap on the icon, including a refused fourth pick, passing the
                // child's user id and its isShow as it stands after the update.
                onItemClickListener?.onItemClick(childAdapter.getItem(i).userId, childAdapter.getItem(i).isShow)

            }
        }

    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
