/*
 * Draws a colour swatch as a circle with an outline. When color is 0 it draws the grid drawable
 * over the whole view; otherwise it draws a filled circle in color. In both cases a stroked circle
 * in border is drawn on top. Setting color or border updates the matching Paint and redraws. The
 * height is measured from the width spec, so the view is square.
 */
package com.ixtatix.baselibrary.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ixtatix.baselibrary.R
import com.afollestad.materialdialogs.utils.MDUtil.dimenPx

class MyColorCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Stroke width in pixels from a dimension resource, also subtracted from the radius so the
     * stroke sits inside the view.
     */
    private val borderWidth: Int
    private val borderPaint = Paint()
    private val fillPaint = Paint()
    /**
     * Loaded on the first transparent draw and dropped on detach, so it is loaded again if the
     * view is reattached.
     */
    private var gridDrawable: Drawable? = null

    @get:ColorInt
    @setparam:ColorInt
    var color = Color.BLACK
        set(value) {
            field = value
            fillPaint.color = value
            invalidate()
        }

    @get:ColorInt
    @setparam:ColorInt
    var border = Color.DKGRAY
        set(value) {
            field = value
            borderPaint.color = value
            invalidate()
        }

    init {
        // Ensures onDraw is called for this view.
        setWillNotDraw(false)
        borderWidth =
            dimenPx(R.dimen.color_circle_view_border)

        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.color = Color.BLACK
        borderPaint.strokeWidth = borderWidth.toFloat()

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.color = Color.DKGRAY
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gridDrawable = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 0 is fully transparent, so the grid is drawn instead of an invisible fill.
        if (color == 0) {
            if (gridDrawable == null) {
                gridDrawable = ContextCompat.getDrawable(context, R.drawable.transparentgrid)
            }
            gridDrawable?.setBounds(0, 0, measuredWidth, measuredHeight)
            gridDrawable?.draw(canvas)
        } else {
            // The radius comes from the width only: a 100 px wide view with a 4 px border gets a
            // 46 px radius.
            canvas.drawCircle(
                measuredWidth.toFloat() / 2f,
                measuredHeight.toFloat() / 2f,
                measuredWidth.toFloat() / 2f - borderWidth,
                fillPaint
            )
        }
        canvas.drawCircle(
            measuredWidth.toFloat() / 2f,
            measuredHeight.toFloat() / 2f,
            measuredWidth.toFloat() / 2f - borderWidth,
            borderPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both axes, so the height always equals the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    fun setView(color: Int) {
        // The outline uses the same colour as the fill.
        this.color = color
        this.border = color
    }

    fun setViewSelect(color: Int) {
        this.color = color
        // The outline is set to dark grey, apart from the fill colour.
        this.border = Color.DKGRAY
    }
}
