/*
 * Shows the recommended posts of one circle in three swipeable tabs, Hot, New and Recommend, each
 * a CircleDynamicRecommendFragment built for the same circle id. The id travels in through the
 * intent extra set by start(). Once the layout is attached, initTab() builds a MagicIndicator
 * title strip and the ViewPager adapter. It then binds the two, so tapping a title and swiping
 * pages keep each other in step.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.yancy.yykit.utils.DensityUtils
import com.drarovan.hhome.R
import com.drarovan.hhome.fragment.CircleDynamicRecommendFragment
import com.drarovan.hhome.presenter.SortType
import com.ixtatix.baselibrary.weight.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.activity_circle_square_recommend.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CircleSquareRecommendActivity : BaseActivity() {

    companion object {
        /**
         * The extra key must match the one read by circleId below.
         */
        fun start(context: Context, circleId: String) {
            Intent(context, CircleSquareRecommendActivity::class.java).run {
                putExtra("circleId", circleId)
                context.startActivity(this)
            }
        }
    }

    /**
     * Read lazily on first access, which happens when fragmentList is first built by the pager
     * adapter.
     */
    private val circleId: String by lazy { intent.getStringExtra("circleId") }
    private val commonNavigator by lazy { CommonNavigator(this) }
    /**
     * The order here must match the title array in getTitleView, since both are looked up by the
     * same index.
     */
    private val fragmentList by lazy {
        arrayListOf(
            CircleDynamicRecommendFragment.newInstance(SortType.Hot, circleId),
            CircleDynamicRecommendFragment.newInstance(SortType.New, circleId),
            CircleDynamicRecommendFragment.newInstance(SortType.Recommend, circleId))
    }

    /**
     * Android calls this after the content view is set, so the views from the layout exist by now.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "广场推荐"
        initTab()
    }

    private fun initTab() {
        commonNavigator.leftPadding = DensityUtils.dp2px(this, 16f).toInt()
        commonNavigator.rightPadding = DensityUtils.dp2px(this, 16f).toInt()
        // Titles do not track the drag offset; with pivot scroll on, the strip scrolls to centre
        // the selected title.
        commonNavigator.isFollowTouch = false
        commonNavigator.isEnablePivotScroll = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator is drawn, so the selected tab shows only through the title's colour
                // and scale.
                return null
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context!!).apply {
                    // Three labels for three fragments; a fourth fragment without a fourth label
                    // would index past this array.
                    text = arrayOf("热门", "最新", "已推荐")[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    normalColor = Color.parseColor("#333333")
                    selectedColor = Color.parseColor("#3878B8")
                    setOnClickListener { view_pager.currentItem = index }
                    // These values are raw pixels, unlike the dp-converted strip padding.
                    setPadding(8, 0, 8, 0)
                }
            }

        }
        magic_indicator.navigator = commonNavigator
        view_pager.adapter = ViewPagerAdapter()
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_square_recommend

    // behavior 1: only the current fragment is resumed
    private inner class ViewPagerAdapter : FragmentPagerAdapter(supportFragmentManager, 1) {

        override fun getItem(position: Int): Fragment = fragmentList[position]

        override fun getCount(): Int = fragmentList.size

        /**
         * Left empty, so pages leaving the offscreen range are never detached by this adapter.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

        /**
         * On notifyDataSetChanged the ViewPager treats every page as removed and asks the adapter
         * for it again.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
