/*
 * Expandable group node whose selection state is derived from counting its selected children.
 */
package com.velritor.commonlibrary.model.entity.task

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class ClassAndChildItem(
    val children: MutableList<ChildrenItem>,
    val cover: String?,
    val id: String,
    val name: String,
    var isSelect: Boolean,
    override val childNode: MutableList<BaseNode>?
) : BaseExpandNode(), Serializable {

    fun getSelect(): Int {
        var i = 0
        for(item in children)
            if(item.isSelect)
                i++

        return i
    }

    /**
     * True only when all children are selected and at least one exists, so an empty list gives
     * false and 2 of 3 gives false.
     */
    fun cbSelect(): Boolean {
        return getSelect() == children.size && getSelect() != 0
    }
}
