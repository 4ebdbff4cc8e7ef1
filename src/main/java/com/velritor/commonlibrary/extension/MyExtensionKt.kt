/*
 * Builds a tab strip on a MagicIndicator from a list of titles and keeps it in step with a
 * ViewPager2 in both directions. The adapter supplies one title view per string, a rounded line
 * indicator and a fixed title weight. Tapping a title moves the pager, and a page-change callback
 * passes the pager's scroll and selection events back to the indicator so it tracks swipes. The
 * action callback is invoked from the tap handler and again from onPageSelected, so a tap that
 * changes the page reaches it twice.
 */
package com.velritor.commonlibrary.extension

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.velritor.commonlibrary.widget.CommonNavigator2
import com.velritor.commonlibrary.widget.PagerTitleView
import app.layoutres.RColor
import app.layoutres.ResDimen
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The adapter reads mStringList each time it asks for a count or a title, so the list's size
 * should match the pager's page count. The default normalColor is resolved from the pager's
 * context when the function is called.
 */
fun MagicIndicator.myBindViewPager2(
    viewPager: ViewPager2,
    mStringList: MutableList<String> = mutableListOf(),
    normalColor: Int = ContextCompat.getColor(viewPager.context, RColor.color_8f191f25),
    action: (Int) -> Unit = {},
    click: (Int) -> Unit = {},
) {
    val commonNavigator = CommonNavigator2(viewPager.context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // An empty list yields a strip with no titles.
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = PagerTitleView(context)
            titleView.text = mStringList[index]
            // getDimension already returns pixels, so the size is applied with the PX unit to
            // avoid scaling it a second time.
            val rawSize = titleView.resources.getDimension(ResDimen.font_12)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rawSize)
            titleView.normalColor = normalColor
            titleView.selectedColor = ContextCompat.getColor(viewPager.context, RColor.color_4880FF)
            titleView.setOnClickListener {
                // A click on the already selected tab is reported separately
                if (viewPager.currentItem == index) {
                    click(index)
                }
                // When index differs from the current page, this assignment also fires
                // onPageSelected below, which calls action as well.
                viewPager.currentItem = index
                action(index)
            }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            val height = context.resources.getDimension(ResDimen.dp_30)
            // The line is the dimension minus 1dp of margin at top and bottom. For example, a 60px
            // dimension at density 2 gives 60 - 2*2 = 56px, a radius of 28px (a fully rounded
            // pill) and a yOffset of 2px.
            indicator.lineHeight =
                height - 2 * UIUtil.dip2px(context, 1.0).toFloat()
            indicator.roundRadius = indicator.lineHeight / 2
            indicator.yOffset = UIUtil.dip2px(context, 1.0).toFloat()
            indicator.setColors(Color.parseColor("#E6F7FF"))
            return indicator
        }

        override fun getTitleWeight(context: Context, index: Int): Float {
            return 1.5f
        }
    }

    // The navigator is attached before the callback is registered, so it exists by the time pager
    // events are forwarded to it.
    navigator = commonNavigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Forwarding each of the three events lets the indicator animate while the user drags
            // the pager, not only after a page settles.
            this@myBindViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@myBindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@myBindViewPager2.onPageSelected(position)
            action(position)
        }
    })

}
