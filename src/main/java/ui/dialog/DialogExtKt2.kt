package ui.dialog

import android.widget.CheckBox

import androidx.annotation.CheckResult

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Get the check box used for the dialogs' prompt.
 *
 * **Not part of the public API!**
 */
@Suppress("unused")
@CheckResult
internal fun MaterialDialog.getCheckBoxPrompt(): CheckBox {
    // Throws IllegalStateException when there is no buttons layout, so callers never receive null.
    return view.buttonsLayout?.checkBoxPrompt
            ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
