/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when a tap ends on that icon. Focus changes and text changes both
 * feed setClearIconVisible. Clearing through setText re-enters onTextChanged, which hides the icon
 * again.
 */
package com.velritor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat

/**
 * 带清除功能的EditText
 */
class ClearEditText : MyEditText {

    constructor(context: Context?) : super(context!!) {
        initClearIcon()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initClearIcon()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        initClearIcon()
    }

    /**
     * 删除按钮图片
     */
    private var clearIcon: Drawable? = null

    /**
     * 设置是否显示清除图标
     * @param visible Boolean
     */
    private fun setClearIconVisible(visible: Boolean) {
        // Rereads the current drawables so the left, top and bottom slots survive and only the
        // right slot is swapped.
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            if (visible) clearIcon else null,
            compoundDrawables[3]
        )
    }

    /**
     * 读取右侧伪组件的Drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun initClearIcon() {
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_input_cancel)
    }

    /**
     * 当输入框获得或失去焦点时，判断输入的字符串，显示或隐藏清除按钮
     * @param hasFocus Boolean
     * @param direction Int
     * @param previouslyFocusedRect Rect?
     */
    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        // Losing focus always hides the icon, and gaining focus shows it only if text is already
        // present.
        setClearIconVisible(hasFocus && length() > 0)
    }

    /**
     * 当输入文字发生变化时，如果还在输入状态则保持显示清除按钮
     * @param text CharSequence
     * @param start Int
     * @param lengthBefore Int
     * @param lengthAfter Int
     */
    override fun onTextChanged(
        text: CharSequence,
        start: Int, lengthBefore:
        Int, lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setClearIconVisible(hasFocus() && text.isNotEmpty())
    }

    /**
     * 触摸事件，判断是否点击了清除图标
     * @param event MotionEvent
     * @return Boolean
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Index 2 is the right slot, and whatever drawable occupies it defines the hit
                // area, not only clearIcon.
                val drawable = compoundDrawables[2]
                //如果点击的是图标区域则清空输入框
                if (drawable != null && event.x <= (width - paddingRight) && (event.x >= (width - paddingRight - drawable.bounds
                        .width()))
                ) {
                    setText("")
                }
            }
        }
        // The event still reaches the superclass, so normal cursor handling also runs after a
        // clear.
        return super.onTouchEvent(event)
    }

    companion object

}
