/*
 * Collects the title, hint, length limit and button texts through setters, then builds and shows
 * an alert dialog around the single EditText created with the object. The setters must run before
 * show, because show reads them once. The positive click is rewired after showing, so the action
 * can keep the dialog open by returning false.
 */
package com.drarovan.hhome.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.drarovan.hhome.R

/** A dialog asking for a line of text; the positive action gets the trimmed text and answers whether the dialog closes. */
class InputDialog2(private val context: Context) {
    private val edit = EditText(context).apply {
        id = R.id.edit_input
        setSingleLine()
    }
    private var title: CharSequence? = null
    private var negative: CharSequence? = null
    private var positive: CharSequence? = null
    /**
     * By default any text is accepted and the dialog closes.
     */
    private var onPositive: (String) -> Boolean = { true }

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setHint(hint: CharSequence) {
        edit.hint = hint
    }

    fun setMaxLength(length: Int) {
        edit.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setNegativeButton(text: CharSequence) {
        negative = text
    }

    fun setPositiveButton(text: CharSequence, action: (String) -> Boolean) {
        positive = text
        onPositive = action
    }

    fun show() {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(edit)
            .setPositiveButton(positive, null)
            .setNegativeButton(negative, null)
            .show()
        // Replaces the builder's auto-dismissing click; for example, an action that returns false
        // on empty text keeps the dialog up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (onPositive(edit.text.toString().trim())) dialog.dismiss()
        }
    }
}
