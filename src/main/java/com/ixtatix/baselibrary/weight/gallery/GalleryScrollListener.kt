package com.ixtatix.baselibrary.weight.gallery

import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's look while it scrolls: each item is drawn smaller the farther it is from the
 * middle of the strip (full size in the middle, 80% at an item's width away).
 */
class GalleryScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val middle = recyclerView.width / 2f
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val width = child.width.coerceAtLeast(1)
            val distance = Math.abs(child.left + child.width / 2f - middle)
            val scale = 1f - 0.2f * (distance / width).coerceAtMost(1f)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
