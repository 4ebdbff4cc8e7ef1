package com.drarovan.hhome.dialog

import android.app.AlertDialog
import android.view.View

/**
 * What can be done with a member of the family tree: 1 the members, 2 add a relation, 3 the
 * member's profile, 4 the marriage groups, 5 the member's marriage relation. Only the family's
 * owner changes the tree (2, 4, 5).
 */
object RelationMenu {
    fun show(anchor: View, isOwner: Boolean, onItem: (Int) -> Unit) {
        val items = if (isOwner) listOf(1 to "成员列表", 2 to "添加关系", 3 to "查看资料", 4 to "编辑分组", 5 to "婚姻关系")
        else listOf(1 to "成员列表", 3 to "查看资料")
        AlertDialog.Builder(anchor.context)
            .setItems(items.map { it.second }.toTypedArray()) { _, which -> onItem(items[which].first) }
            .show()
    }
}
