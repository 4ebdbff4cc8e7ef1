/*
 * Scales each attached child after every scroll step, by how far its center lies from the layout's
 * center. zoomRange and minScale are set by the caller and shared by both scroll directions. Only
 * the scroll call that matches the current orientation moves or scales anything; the other returns
 * 0.
 */
package com.ixtatix.baselibrary.weight.gallery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZoomLinearLayoutManager: LinearLayoutManager {

    var zoomRange = 0f
    var minScale = 0f

    /**
     * The LinearLayoutManager(Context) constructor defaults to vertical orientation, so horizontal
     * zooming needs orientation set to HORIZONTAL.
     */
    constructor() : super(null)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val mid = width / 2f
            val d0 = 0f
            val d1 = mid * zoomRange
            val s0 = 1f
            val s1 = 1f - minScale
            val childCount: Int = childCount
            // 按子项中心到布局中心的距离缩放子项
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childMid = ((getDecoratedLeft(child!!) + getDecoratedRight(child)) / 2f)
                // Scale falls linearly with distance and is clamped at d1. With width 1000,
                // zoomRange 0.5 and minScale 0.2, mid is 500 and d1 is 250. A child centered at
                // 625 gets 1 - 0.2 × 125/250 = 0.9, and any child 250 or more away gets 0.8.
                val scale = s0 + (s1 - s0) * (Math.min(d1, Math.abs(mid - childMid)) - d0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
            return scrolled
        }
        return 0
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == VERTICAL) {
            val scrolled: Int = super.scrollVerticallyBy(dy, recycler, state)
            val mid = height / 2f
            val d0 = 0f
            val d1 = mid * zoomRange
            val s0 = 1f
            val s1 = 1f - minScale
            val childCount: Int = childCount
            // 按子项中心到布局中心的距离缩放子项
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childMid = ((getDecoratedTop(child!!) + getDecoratedBottom(child)) / 2f)
                // Same interpolation along the vertical axis, using height and the decorated top
                // and bottom edges.
                val scale = s0 + (s1 - s0) * (Math.min(d1, Math.abs(mid - childMid)) - d0) / (d1 - d0)
                child.scaleX = scale
                child.scaleY = scale
            }
            return scrolled
        }
        return 0
    }

}
