/*
 * Adds no behaviour to AppCompatEditText. Its three constructors pass their arguments straight
 * through, so it can be built in code or inflated from XML.
 */
package com.velritor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's text field, the base of ClearEditText.
 */
open class MyEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
