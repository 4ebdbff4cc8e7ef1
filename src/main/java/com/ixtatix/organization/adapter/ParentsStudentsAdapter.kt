/*
 * Shows groups of children, each as a labelled row that holds a nested list of
 * ParentsStudentsChildAdapter rows. Every bind builds a fresh child adapter for the row's nested
 * RecyclerView, fills it from the group, and wires taps so that choosing a child routes to the
 * students-and-parents screen with that child's id.
 */
package com.ixtatix.organization.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velritor.commonlibrary.model.entity.organization.ChildrenData
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.organization.R
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.route.RouterNavigator

class ParentsStudentsAdapter :
    BaseQuickAdapter<ChildrenData, BaseViewHolder>(R.layout.item_parents_students) {
    /**
     * The label is the group name followed by the child count in parentheses. For example, str
     * "Class 2" with 3 children gives "Class 2(3人)", and a null children list prints null as the
     * count.
     */
    override fun convert(holder: BaseViewHolder, item: ChildrenData) {

        //标签名称和XX人
        holder.setText(
            R.id.tv_count,
            item.str + "(" + item.children?.size + "人)"
        )

        //子数据
        val rv = holder.getView<RecyclerView>(R.id.child_rv)
        // A new child adapter is made on each bind, so a recycled row drops the previous group's
        // adapter and click listener.
        val adapter = ParentsStudentsChildAdapter()
        rv.adapter = adapter
        rv.isNestedScrollingEnabled = false
        // The decoration is added only once per RecyclerView. Without this count check, each
        // rebind of a recycled row would stack another spacing decoration.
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
        adapter.setList(item.children)

        // position indexes into the child adapter captured in this bind, so it always refers to
        // this group's children.
        adapter.setThrottledItemClickListener { _, _, position ->
            val postcard = RouterNavigator.buildPostcard("/organization/StudentsAndParentsActivity")

            // buildPostcard may return null, and the safe calls then make the tap do nothing.
            postcard?.withString("childId", adapter.getItem(position).childId)?.navigation()
        }
    }

}
