package com.drarovan.hhome.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarovan.hhome.model.StickInterface

/**
 * Titles over a list's groups: a row of the header height above each item whose title differs
 * from the one before, and the current group's title pinned at the top while scrolling.
 */
class StickHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val backgroundPaint = Paint()
    val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var headerHeight = (context.resources.displayMetrics.density * 30).toInt()
    private var textPadding = 0
    private var textGravity = 0
    private var data: List<Any> = emptyList()

    fun setHeaderHeight(height: Int) {
        headerHeight = height
    }

    fun setTextPadding(padding: Int) {
        textPadding = padding
    }

    /** 0: titles at the start; otherwise centred. */
    fun setTextGravity(gravity: Int) {
        textGravity = gravity
    }

    fun setData(items: List<Any>) {
        data = items
    }

    private fun title(position: Int): String? = (data.getOrNull(position) as? StickInterface)?.title()?.takeIf { it.isNotEmpty() }

    private fun isFirst(position: Int): Boolean {
        val title = title(position) ?: return false
        return position == 0 || title(position - 1) != title
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position != RecyclerView.NO_POSITION && isFirst(position)) headerHeight else 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = title(position) ?: continue
            // The first visible row's title stays at the top; others draw above their group.
            val top = if (i == 0) maxOf(0, minOf(child.top - headerHeight, 0)).toFloat() else if (isFirst(position)) (child.top - headerHeight).toFloat() else continue
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + headerHeight, backgroundPaint)
            val x = if (textGravity == 0) (parent.paddingLeft + textPadding).toFloat() else (parent.width - titlePaint.measureText(title)) / 2
            c.drawText(title, x, top + (headerHeight + titlePaint.textSize) / 2 - titlePaint.descent() / 2, titlePaint)
        }
    }
}
