// Stand-in for yykit's density helper (com.yancy.yykit, served by no registry).
package com.yancy.yykit.utils

import android.content.Context

object DensityUtils {
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    fun sp2px(context: Context, sp: Float): Float = sp * context.resources.displayMetrics.scaledDensity
}
