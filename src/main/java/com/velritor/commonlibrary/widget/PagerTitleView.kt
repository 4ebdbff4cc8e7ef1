/*
 * Adds scaling and a rounded background to a colour-transition pager title. The a and d overrides
 * put the drawable on, while b and c take it off. The b and d overrides scale the view between
 * minScale and full size by the given percent, each after calling super.
 */
package com.velritor.commonlibrary.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.velritor.commonlibrary.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class PagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    /**
     * At the default 1 the view never scales; with 0.8, b at enterPercent 0.5 gives 0.8 + 0.2 ×
     * 0.5 = 0.9, and d at leavePercent 0.5 gives 1 − 0.2 × 0.5 = 0.9.
     */
    var minScale = 1f

    override fun a(index: Int, totalCount: Int) {
        super.a(index, totalCount)
        background = ContextCompat.getDrawable(context, R.drawable.radius_15_solid_f6)
    }

    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.b(index, totalCount, enterPercent, leftToRight)
        background = null
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun c(index: Int, totalCount: Int) {
        super.c(index, totalCount)
        background = null
    }

    override fun d(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
        super.d(index, totalCount, leavePercent, leftToRight)
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        background = ContextCompat.getDrawable(context, R.drawable.radius_15_solid_f6)
    }
}
