/*
 * Draws a sliding indicator for a tab strip. The pager callbacks store the current page and scroll
 * fraction, and onPositionDataProvide stores the tab bounds; each one invalidates so that onDraw
 * recomputes the drawable's bounds. Nothing is drawn until both a drawable and position data are
 * present.
 */
package com.ixtatix.baselibrary.weight.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Marks the selected tab with a drawable at the bottom of the strip, moving with the pager. mode
 * 0 stretches it over the whole tab, 1 over the tab's text, 2 draws it drawableWidth wide,
 * centred; drawableHeight 0 takes the strip's height.
 */
class CommonPagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = 0
    var drawableHeight = 0
    var drawableWidth = 0
    var indicatorDrawable: Drawable? = null
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var positionOffset = 0f

    fun setStartInterpolator(interpolator: Interpolator) {
        startInterpolator = interpolator
    }

    fun setEndInterpolator(interpolator: Interpolator) {
        endInterpolator = interpolator
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        positionOffset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
        invalidate()
    }

    /**
     * Edges per mode: in mode 2, a tab centred at 150 with drawableWidth 40 gives an indicator
     * from 130 to 170.
     */
    private fun left(data: PositionData): Float = when (mode) {
        1 -> data.contentLeft.toFloat()
        2 -> data.horizontalCenter() - drawableWidth / 2f
        else -> data.left.toFloat()
    }

    private fun right(data: PositionData): Float = when (mode) {
        1 -> data.contentRight.toFloat()
        2 -> data.horizontalCenter() + drawableWidth / 2f
        else -> data.right.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = indicatorDrawable ?: return
        // The clamping below also needs this check, because coerceIn(0, -1) on an empty list would
        // throw.
        if (positions.isEmpty()) return
        val from = positions[position.coerceIn(0, positions.size - 1)]
        // The target is the next tab, clamped to the last one, so on the last page from and to are
        // the same tab and the indicator stays put.
        val to = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val l = left(from) + (left(to) - left(from)) * startInterpolator.getInterpolation(positionOffset)
        // Each edge follows its own interpolator, so different curves change the width during a
        // swipe. With linear curves, moving from 0–100 to 100–220 at offset 0.5 gives 50 to 160.
        val r = right(from) + (right(to) - right(from)) * endInterpolator.getInterpolation(positionOffset)
        val h = if (drawableHeight > 0) drawableHeight else height
        // The indicator is aligned to the bottom: with a 60 px strip and drawableHeight 6, the
        // bounds run from y 54 to 60.
        drawable.setBounds(l.toInt(), height - h, r.toInt(), height)
        drawable.draw(canvas)
    }
}
