// Stand-in for yykit's text view (com.yancy.yykit, served by no registry): a TextView on a rounded background of a settable colour (the screens' buttons).
package com.yancy.yykit.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class YYTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val shape = GradientDrawable().apply { cornerRadius = 4 * context.resources.displayMetrics.density }

    /** The background's colour. */
    fun setColor(color: Int) {
        shape.setColor(color)
        background = shape
    }
}
