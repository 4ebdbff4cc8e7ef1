// Stand-in for yykit's action sheet (com.yancy.yykit, served by no registry): a list of actions in a dialog.
package com.yancy.yykit.widget

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ActionSheet : DialogFragment() {
    private var items: List<String> = emptyList()
    private var onItemClick: (Int) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which -> onItemClick(which) }
            .setNegativeButton("取消", null)
            .create()

    companion object {
        /** Shows [items]; a tap hands its position to [onItemClick]. */
        fun show(fragmentManager: FragmentManager, items: List<String>, onItemClick: (Int) -> Unit) {
            ActionSheet().apply {
                this.items = items
                this.onItemClick = onItemClick
            }.show(fragmentManager, "ActionSheet")
        }
    }
}
