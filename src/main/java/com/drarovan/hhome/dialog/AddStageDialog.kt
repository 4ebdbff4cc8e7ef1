/*
 * Builds an alert dialog holding one single-line field for a stage name, and reports a non-blank
 * trimmed name to the listener that show sets. The positive button's click handler is replaced
 * once the dialog is shown. A blank name therefore leaves the dialog open with a toast instead of
 * closing it.
 */
package com.drarovan.hhome.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener2
import com.yancy.yykit.utils.ToastKit

/** Asks for a stage's name; a name given is reported as "AddStageDialog.CONFIRM", an empty one is refused. */
class AddStageDialog : DialogFragment() {
    private var listener: ActionListener2? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val edit = EditText(requireContext())
        edit.id = R.id.edit_input
        edit.hint = "输入阶段名称"
        edit.setSingleLine()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("家庭阶段")
            .setView(edit)
            .setPositiveButton(R.string.confirm, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The button exists only after the dialog is shown, and setting its listener here
        // overrides the builder's default click, which would always dismiss.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = edit.text.toString().trim()
                if (name.isEmpty()) {
                    ToastKit.show("请输入阶段名称")
                } else {
                    // Dismissed before reporting, so the listener runs while the dialog is already
                    // closing.
                    dismiss()
                    listener?.onAction("AddStageDialog.CONFIRM", name)
                }
            }
        }
        return dialog
    }

    companion object {
        fun show(manager: FragmentManager, listener: ActionListener2) {
            AddStageDialog().apply { this.listener = listener }.show(manager, "AddStageDialog")
        }
    }
}
