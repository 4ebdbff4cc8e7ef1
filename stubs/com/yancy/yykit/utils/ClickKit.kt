// Stand-in for yykit's click guard (com.yancy.yykit, served by no registry): a click listener that skips repeated taps.
package com.yancy.yykit.utils

import android.os.SystemClock
import android.view.View

object ClickKit {
    private const val INTERVAL = 500L

    /** Runs [action] on a click, unless the view was clicked less than half a second before. */
    fun onClick(view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= INTERVAL) {
                last = now
                action(it)
            }
        }
    }

    /** [onClick] on this view. */
    fun View.click(action: (View) -> Unit) = onClick(this, action)
}
