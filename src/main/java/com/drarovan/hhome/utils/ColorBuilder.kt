package com.drarovan.hhome.utils

import android.animation.ArgbEvaluator
import android.graphics.Color

/** The colour at [progress] (0 to 1) of the way from the start colour to the end colour, alpha included. */
class ColorBuilder {
    private var start = Color.TRANSPARENT
    private var end = Color.TRANSPARENT
    private var progress = 0f

    fun start(color: String) = apply { start = Color.parseColor(color) }

    fun end(color: String) = apply { end = Color.parseColor(color) }

    fun progress(progress: Float) = apply { this.progress = progress.coerceIn(0f, 1f) }

    fun build(): Int = ArgbEvaluator().evaluate(progress, start, end) as Int
}
