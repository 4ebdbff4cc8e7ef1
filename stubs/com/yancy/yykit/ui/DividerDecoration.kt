// Stand-in for yykit's list divider (com.yancy.yykit, served by no registry): a line under each row, inset at both ends.
package com.yancy.yykit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration private constructor(private val height: Int, private val padding: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect((parent.paddingLeft + padding).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight - padding).toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }

    /** Sizes in dp. */
    class Builder(private val context: Context) {
        private var height = 1f
        private var padding = 0f
        private var color = android.R.color.darker_gray

        fun padding(dp: Float) = apply { padding = dp }
        fun color(@ColorRes res: Int) = apply { color = res }
        fun height(dp: Float) = apply { height = dp }

        fun build(): DividerDecoration {
            val density = context.resources.displayMetrics.density
            return DividerDecoration(Math.max(1, (height * density).toInt()), (padding * density).toInt(), ContextCompat.getColor(context, color))
        }
    }
}
