/*
 * Reserves a gap after each item, and optionally before the first and after the last, through
 * getItemOffsets, then paints the same gaps in onDraw. Both methods must therefore agree on which
 * positions get a divider. Orientation is read from the layout manager on every call. The
 * constructor copies the Builder's settings once, so changing the builder afterwards does not
 * affect a built decoration.
 */
package com.ixtatix.baselibrary.weight.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of one colour and size between the items of a linear list, inset by startMargin and
 * endMargin; drawFront adds one before the first item, drawEnd one after the last.
 */
class RecyclerViewItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {
    private val size = builder.size
    private val startMargin = builder.startMargin
    private val endMargin = builder.endMargin
    private val drawFront = builder.drawFront
    private val drawEnd = builder.drawEnd
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.color }

    /**
     * Anything that is not a horizontal LinearLayoutManager, including a missing or different
     * layout manager, is treated as a vertical list.
     */
    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views whose adapter position is unknown get no gap.
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val before = if (position == 0 && drawFront) size else 0
        // With three items, size 2 and no drawEnd, positions 0 and 1 get 2 px after them and
        // position 2 gets none.
        val after = if (position < last || drawEnd) size else 0
        if (isVertical(parent)) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = isVertical(parent)
        val last = state.itemCount - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skipped so that no divider is drawn for a view that getItemOffsets gave no gap.
            if (position == RecyclerView.NO_POSITION) continue
            if (vertical) {
                // Dividers span the list's width inside its padding, shortened by startMargin on
                // the left and endMargin on the right.
                val left = (parent.paddingLeft + startMargin).toFloat()
                val right = (parent.width - parent.paddingRight - endMargin).toFloat()
                if (position == 0 && drawFront) {
                    // Drawn in the space getItemOffsets reserved above the first item.
                    c.drawRect(left, (child.top - size).toFloat(), right, child.top.toFloat(), paint)
                }
                if (position < last || drawEnd) {
                    c.drawRect(left, child.bottom.toFloat(), right, (child.bottom + size).toFloat(), paint)
                }
            } else {
                // In a horizontal list the margins shorten the divider at its top and bottom
                // instead.
                val top = (parent.paddingTop + startMargin).toFloat()
                val bottom = (parent.height - parent.paddingBottom - endMargin).toFloat()
                if (position == 0 && drawFront) {
                    c.drawRect((child.left - size).toFloat(), top, child.left.toFloat(), bottom, paint)
                }
                if (position < last || drawEnd) {
                    c.drawRect(child.right.toFloat(), top, (child.right + size).toFloat(), bottom, paint)
                }
            }
        }
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        internal var color = 0
        internal var size = 0
        internal var startMargin = 0
        internal var endMargin = 0
        internal var drawFront = false
        internal var drawEnd = false

        fun color(color: Int) = apply { this.color = color }
        fun size(size: Int) = apply { this.size = size }
        fun startMargin(margin: Int) = apply { startMargin = margin }
        fun endMargin(margin: Int) = apply { endMargin = margin }
        fun drawFront(draw: Boolean) = apply { drawFront = draw }
        fun drawEnd(draw: Boolean) = apply { drawEnd = draw }
        fun build() = RecyclerViewItemDecoration(this)
    }
}
