package com.velritor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A text field inside a scrolling page: while its own text can scroll, it keeps the touch from
 * the page so the text scrolls instead of the page.
 */
class EditTextWithScrollView : MyEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrolls = canScrollVertically(1) || canScrollVertically(-1)
        parent?.requestDisallowInterceptTouchEvent(scrolls && event.action != MotionEvent.ACTION_UP)
        return super.onTouchEvent(event)
    }
}
