package com.velritor.widget.loadingbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A button that shows that its action is running: startLoading disables it and shows a loading
 * text in place of its own, stopLoading gives both back.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {
    private var idleText: CharSequence? = null

    val isLoading: Boolean
        get() = idleText != null

    fun startLoading() {
        if (isLoading) return
        idleText = text
        text = "$text…"
        isEnabled = false
    }

    fun stopLoading() {
        val restore = idleText ?: return
        idleText = null
        text = restore
        isEnabled = true
    }
}
