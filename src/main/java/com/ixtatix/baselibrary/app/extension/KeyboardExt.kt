/*
 * Gets the input method service from the field's context and hides the soft keyboard shown for the
 * field's window.
 */
package com.ixtatix.baselibrary.app.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hides the soft keyboard this field opened. */
fun EditText.hideEditTextKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}
