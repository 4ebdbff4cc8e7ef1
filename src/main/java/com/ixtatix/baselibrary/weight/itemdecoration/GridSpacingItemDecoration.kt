package com.ixtatix.baselibrary.weight.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a grid. spanCount 0 takes the span count from the grid's
 * layout manager; includeEdge also spaces the outer edges. isDrawFront spaces above the first row
 * (spacingFront when set, else spacing); isDrawEnd and spacingEnd space below the last row. Without
 * rowGaps the items are spaced beside each other only. With holderFullSpanInGrid a holder that spans
 * the whole grid (the load-more footer) is no cell and is not spaced.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val isDrawFront: Boolean,
    private val isDrawEnd: Boolean,
    private val spacingFront: Int,
    private val spacingEnd: Boolean,
    private val rowGaps: Boolean = true,
    private val holderFullSpanInGrid: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = if (spanCount > 0) spanCount else (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (holderFullSpanInGrid && (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize == spans) return
        val column = position % spans
        val firstRow = position < spans
        val lastIndex = if (holderFullSpanInGrid && state.itemCount > 1 &&
            (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(state.itemCount - 1) == spans
        ) state.itemCount - 2 else state.itemCount - 1
        val lastRow = position / spans == lastIndex / spans
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spans
            outRect.right = (column + 1) * spacing / spans
        } else {
            outRect.left = column * spacing / spans
            outRect.right = spacing - (column + 1) * spacing / spans
        }
        if (!rowGaps) return
        if (firstRow && isDrawFront) {
            outRect.top = if (spacingFront > 0) spacingFront else spacing
        }
        if (!firstRow) {
            outRect.top = spacing
        }
        if (lastRow && (isDrawEnd || spacingEnd)) {
            outRect.bottom = spacing
        }
    }
}
