package com.drarovan.hhome.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import com.drarovan.hhome.R
import com.drarovan.hhome.listener.ActionListener2

/** A dialog asking for one line of text; confirming reports "InputDialog.CONFIRM" with the text. */
object InputDialog {
    fun show(context: Context, listener: ActionListener2, title: String, hint: String): AlertDialog {
        val edit = EditText(context)
        edit.id = R.id.edit_input
        edit.hint = hint
        edit.setSingleLine()
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setView(edit)
            .setPositiveButton(R.string.confirm) { _, _ -> listener.onAction("InputDialog.CONFIRM", edit.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** As show; the text is at most [limitSize] characters long. */
    fun show(context: Context, listener: ActionListener2, title: String, hint: String, limitSize: Int): AlertDialog =
        show(context, listener, title, hint).also {
            it.findViewById<EditText>(R.id.edit_input).filters = arrayOf(android.text.InputFilter.LengthFilter(limitSize))
        }
}
