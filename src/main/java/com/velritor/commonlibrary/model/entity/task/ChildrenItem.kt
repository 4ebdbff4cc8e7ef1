/*
 * Leaf node for a node-tree adapter: a selectable child entry that reports no child nodes, so it
 * never expands.
 */
package com.velritor.commonlibrary.model.entity.task

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class ChildrenItem(
    val cover: String,
    val id: String,
    val name: String,
    var isSelect: Boolean,
    val gender: String? = "1"
) : BaseNode(), Serializable {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
