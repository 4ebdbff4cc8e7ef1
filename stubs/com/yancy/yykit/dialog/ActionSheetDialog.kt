// Stand-in for yykit's action sheet (com.yancy.yykit, served by no registry): a list of choices in a dialog, as plain Android views.
package com.yancy.yykit.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Reports the position of the choice picked. */
class ActionSheetDialog : DialogFragment() {
    private var items: List<String> = emptyList()
    private var onSelect: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which -> onSelect?.invoke(which) }
            .create()

    companion object {
        fun show(manager: FragmentManager, items: List<String>, onSelect: (Int) -> Unit) {
            ActionSheetDialog().apply {
                this.items = items
                this.onSelect = onSelect
            }.show(manager, "ActionSheetDialog")
        }
    }
}
