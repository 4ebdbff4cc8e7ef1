/*
 * A TextView whose compound drawables are drawn at sizes read from XML attributes instead of their
 * intrinsic sizes. loadAttributes reads one width and height per side, then applyBounds stamps
 * them onto the drawables the view already holds. The integer-resource overload of
 * setCompoundDrawablesWithIntrinsicBounds applies the same sizes to drawables set later from code.
 * Left sizes also serve the start slot, and right sizes serve the end slot.
 */
package com.velritor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Sizes are in pixels as returned by getDimension. Each stays 0 when its attribute is absent,
     * which gives that side's drawable empty bounds.
     */
    private var drawableLeftWidth: Float = 0f
    private var drawableLeftHeight: Float = 0f

    private var drawableRightWidth: Float = 0f
    private var drawableRightHeight: Float = 0f

    private var drawableTopWidth: Float = 0f
    private var drawableTopHeight: Float = 0f

    private var drawableBottomWidth: Float = 0f
    private var drawableBottomHeight: Float = 0f

    init {
        loadAttributes(context, attrs)
    }

    @SuppressLint("Recycle")
    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView) ?: return
        try {
            // getDimension converts dp or sp values to pixels for the current display, so 24dp at
            // density 2.0 becomes 48.0.
            drawableLeftWidth =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableLeftWidth, 0F)
            drawableLeftHeight =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableLeftHeight, 0f)

            drawableRightWidth =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableRightWidth, 0f)
            drawableRightHeight =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableRightHeight, 0f)

            drawableTopWidth =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableTopWidth, 0f)
            drawableTopHeight =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableTopHeight, 0f)

            drawableBottomWidth =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableBottomWidth, 0f)
            drawableBottomHeight =
                typedArray.getDimension(R.styleable.DrawableTextView_drawableBottomHeight, 0f)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws. applyBounds
            // runs only afterwards.
            typedArray.recycle()
        }
        applyBounds()
    }

    fun applyBounds() {
        // 先设置普通的drawables
        val drawables = compoundDrawables
        val left = drawables[0]
        // toInt truncates, so a width of 47.6 pixels yields bounds (0, 0, 47, h).
        left?.setBounds(0, 0, drawableLeftWidth.toInt(), drawableLeftHeight.toInt())

        val right = drawables[2]
        right?.setBounds(0, 0, drawableRightWidth.toInt(), drawableRightHeight.toInt())

        val top = drawables[1]
        top?.setBounds(0, 0, drawableTopWidth.toInt(), drawableTopHeight.toInt())

        val bottom = drawables[3]
        bottom?.setBounds(0, 0, drawableBottomWidth.toInt(), drawableBottomHeight.toInt())

        // 设置相对的drawables
        val relativeDrawables = compoundDrawablesRelative
        val start = relativeDrawables[0]
        start?.setBounds(0, 0, drawableLeftWidth.toInt(), drawableLeftHeight.toInt())

        val end = relativeDrawables[2]
        end?.setBounds(0, 0, drawableRightWidth.toInt(), drawableRightHeight.toInt())

        val relativeTop = relativeDrawables[1]
        relativeTop?.setBounds(0, 0, drawableTopWidth.toInt(), drawableTopHeight.toInt())

        val relativeBottom = relativeDrawables[3]
        relativeBottom?.setBounds(0, 0, drawableBottomWidth.toInt(), drawableBottomHeight.toInt())

        // If either a start or an end drawable exists, the relative set is reapplied, keeping the
        // start/end arrangement. Otherwise the absolute set is reapplied so the new bounds take
        // effect.
        if (start != null || end != null) {
            setCompoundDrawablesRelative(start, relativeTop, end, relativeBottom)
        } else {
            setCompoundDrawables(left, top, right, bottom)
        }
    }

    // 提供 API 供动态设置 drawables 时自动应用 bounds
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // A resource id of 0 means no drawable for that side. Each loaded drawable gets the
        // configured size rather than its intrinsic one.
        val l = if (left != 0) ContextCompat.getDrawable(context, left) else null
        l?.setBounds(0, 0, drawableLeftWidth.toInt(), drawableLeftHeight.toInt())

        val r = if (right != 0) ContextCompat.getDrawable(context, right) else null
        r?.setBounds(0, 0, drawableRightWidth.toInt(), drawableRightHeight.toInt())

        val t = if (top != 0) ContextCompat.getDrawable(context, top) else null
        t?.setBounds(0, 0, drawableTopWidth.toInt(), drawableTopHeight.toInt())

        val b = if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null
        b?.setBounds(0, 0, drawableBottomWidth.toInt(), drawableBottomHeight.toInt())

        setCompoundDrawables(l, t, r, b)
        // The relative call comes last, so l and r are also stored as start and end, which
        // TextView resolves by layout direction.
        setCompoundDrawablesRelative(l, t, r, b)
    }
}
