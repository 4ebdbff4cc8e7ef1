/*
 * Wraps one numeric EditText, capped at length characters by an InputFilter and stretched to the
 * layout's width. After each text change it compares the text's length with length and calls the
 * listener; getEditContent returns the current text.
 */
package com.velritor.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import me.hgj.jetpackmvvm.ext.view.afterTextChange

/**
 * Entry of a 6-digit verification code. The listener hears when the code becomes complete and
 * when it stops being complete.
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface InputCompleteListener {
        fun onInputComplete()

        fun onInputIncomplete()
    }

    private val length = 6
    private val editText = EditText(context)
    /**
     * Null until setInputCompleteListener runs, so changes before then reach no one.
     */
    private var listener: InputCompleteListener? = null

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
        editText.gravity = Gravity.CENTER
        editText.letterSpacing = 1f
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.afterTextChange {
            // This fires on every change, not only on transitions. The fifth digit calls
            // onInputIncomplete, the sixth calls onInputComplete, and deleting one calls
            // onInputIncomplete again.
            if (it.length == length) listener?.onInputComplete() else listener?.onInputIncomplete()
        }
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    fun getEditContent(): String = editText.text.toString()
}
