/*
 * Shows a two-level tree of classes and their children for choosing recipients. Each level has its
 * own node provider, and getItemType routes each node to one by its runtime type.
 */
package com.velritor.publish.adapter

import res.LayoutRes
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velritor.commonlibrary.model.entity.task.ChildrenItem
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import ui.tree.ChildNodeProvider
import ui.tree.ClassNodeProvider

class SelectRecipientAdapter(selfId : String? = null) : BaseNodeAdapter() {
    init {
        // A null selfId reaches both providers as an empty string.
        addNodeProvider(ClassNodeProvider(1, LayoutRes.item_select_pecipient_first, selfId.orEmpty()))
        addNodeProvider(ChildNodeProvider(2, LayoutRes.item_select_pecipient_second, selfId.orEmpty()))
    }
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Type 1 is class nodes and type 2 is child nodes, matching the providers registered
        // above. Any other node type returns -1, which has no provider registered.
        return when (data[position]) {
            is ClassAndChildItem -> 1
            is ChildrenItem -> 2
            else -> -1
        }
    }
}
