/*
 * Wraps PagerSnapHelper's fling target lookup; any exception thrown there makes the fling snap to
 * adapter position 0, the first page.
 */
package com.ixtatix.baselibrary.app.extension

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 查找目标位置出错时返回 0，避免崩溃
 */
class SafePagerSnapHelper : PagerSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        return try {
            super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        } catch (e: Exception) {
            0
        }
    }
}
