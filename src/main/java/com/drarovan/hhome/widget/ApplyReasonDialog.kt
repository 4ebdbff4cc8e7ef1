/*
 * Shows a dialog with a text field. Confirm passes the trimmed text to the listener set by
 * setOnConfirmListener and then closes the dialog. Cancel closes it without calling the listener.
 */
package com.drarovan.hhome.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.drarovan.hhome.R

/** Asks why the user wants to join a circle; confirming hands the reason on. */
class ApplyReasonDialog(context: Context) : Dialog(context) {
    private var onConfirm: ((String) -> Unit)? = null

    fun setOnConfirmListener(listener: (String) -> Unit) {
        onConfirm = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_apply_reason)
        findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Blank input reaches the listener as an empty string. With no listener set, confirm
            // only closes the dialog.
            onConfirm?.invoke(findViewById<EditText>(R.id.edit_reason).text.toString().trim())
            dismiss()
        }
    }
}
