package com.drarovan.hhome.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Follows an app bar as it collapses: its state (expanded, collapsed, in between) when that
 * changes, and on every offset how far it has collapsed (0 expanded to 1 collapsed).
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var state = State.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    abstract fun onOffsetChanged(state: State?, progress: Float)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val progress = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
        val now = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= range -> State.COLLAPSED
            else -> State.IDLE
        }
        if (now != state) {
            state = now
            onStateChanged(appBarLayout, now)
        }
        onOffsetChanged(now, progress)
    }
}
