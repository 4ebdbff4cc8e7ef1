/*
 * Pager title that scales along with its base class's colour transition. The b override grows the
 * title from minScale to full size as enterPercent goes from 0 to 1 and applies the bold setting.
 * The d override shrinks it back and clears bold.
 */
package com.ixtatix.baselibrary.weight

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var minScale = 0.7f
    var mBold:Boolean = false

    fun setScale(minScale:Float) {
        this.minScale = minScale
    }

    fun setBold(mBold:Boolean) {
        this.mBold = mBold
    }

    override fun b(index:Int, totalCount:Int, enterPercent:Float, leftToRight:Boolean) {
        super.b(index, totalCount, enterPercent, leftToRight) // 实现颜色渐变
        // E.g. minScale 0.7 and enterPercent 0.5 give scale 0.85.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
        paint.isFakeBoldText = mBold
    }
    override fun d(index:Int, totalCount:Int, leavePercent:Float, leftToRight:Boolean) {
        super.d(index, totalCount, leavePercent, leftToRight) //       实现颜色渐变
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
        // Bold is cleared on leave whatever mBold holds.
        paint.isFakeBoldText = false
    }
}
