/*
 * Listens to ViewPager2 page changes and hands scroll state, scroll progress and selection on to
 * the optional tabLayout through its s, t and u calls. The a and b overrides drive and read the
 * pager, so viewPager must be assigned before either is called.
 */
package com.velritor.commonlibrary.widget

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.o_2
import kotlin.math.abs

open class MyViewPager2Delegate : ViewPager2.OnPageChangeCallback(), o_2 {
    /**控制操作的对象[ViewPager2]*/
    lateinit var viewPager: ViewPager2

    /**TabLayout对象[DslTabLayout]*/
    var tabLayout: DslTabLayout? = null

    override fun a(fromIndex: Int, toIndex: Int) {
        //相邻页平滑滚动, 其余直接跳转
        viewPager.setCurrentItem(toIndex, abs(toIndex - fromIndex) <= 1)
    }

    override fun b(): Int {
        // With currentItem 2 this returns 1, and every other index is returned as is, so pages 1
        // and 2 both report 1.
        return if (viewPager.currentItem == 2) {
            //第3页按第2页返回
            viewPager.currentItem - 1
        } else {
            viewPager.currentItem
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        tabLayout?.s(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        tabLayout?.t(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.u(position)
    }

    companion object
}
