/*
 * Shows a tabbed pager of circle lists, with one fragment per circle type. On content setup,
 * initTab binds the title navigator and ViewPager to the shared mItems and mFragmentList, and
 * getCircleType then fetches types from CirclePresenter. updateData rebuilds both lists in step
 * and notifies both adapters. An EventBus event with code 303 repeats the fetch, so the tabs can
 * be rebuilt while the activity lives. The toolbar buttons and the options menu open the other
 * circle screens.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.fragment.CircleFragmentFactory
import com.drarovan.hhome.model.CircleTypeModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.JoinType
import com.drarovan.hhome.presenter.CirclePresenter
import com.ixtatix.baselibrary.weight.ScaleTransitionPagerTitleView
import kotlinx.android.synthetic.main.activity_circle_square.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *描述：广场
 */
class CircleSquareActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, CircleSquareActivity::class.java))
        }
    }

    /**
     * Created on first use, so the presenter receives this activity only after construction.
     */
    private val mCirclePresenter by lazy {
        CirclePresenter(
            this
        )
    }
    private val mCommonNavigator by lazy {
        CommonNavigator(this)
    }
    private val mViewPagerAdapter by lazy {
        ViewPagerAdapter()
    }

    /**
     * Tab titles; kept index-aligned with mFragmentList, which ViewPagerAdapter reads.
     */
    private val mItems by lazy {
        arrayListOf<CircleTypeModel>()
    }

    private val mFragmentList by lazy {
        arrayListOf<Fragment>()
    }

    /***
     * 加载圈子类型
     */
    private fun getCircleType() {
        // doFinally hides the loader on both success and error, so every showLoad is matched by
        // one hideLoad.
        showLoad()
        val subscribe = mCirclePresenter.getCircleTypeList().doFinally {
            hideLoad()
        }.subscribe({ circleTypeList ->
            updateData(circleTypeList)
        }, { throwable ->
            ErrorHandler.handle(throwable, this)
        })
        // The subscription is handed to addSubscribe rather than kept in a local variable.
        addSubscribe(subscribe)

    }

    private fun initTab() {
        // The padding is converted from dp to pixels and truncated to Int.
        mCommonNavigator.leftPadding = DensityUtils.dp2px(this, 16f).toInt()
        mCommonNavigator.rightPadding = DensityUtils.dp2px(this, 60f).toInt()
        mCommonNavigator.isFollowTouch = false
        mCommonNavigator.isEnablePivotScroll = true

        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mItems.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // The context is force-unwrapped, so a null context throws here.
                val textView = ScaleTransitionPagerTitleView(context!!)
                textView.text = mItems[index].circleTypeName
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                textView.normalColor =
                        Color.parseColor("#333333")
                textView.selectedColor =
                        Color.parseColor("#3878B8")
                textView.setOnClickListener {
                    //切换ViewPager到item
                    view_pager.currentItem = index
                }
                textView.setPadding(6, 0, 6, 0)
                return textView
            }

            // Returning null means no indicator is drawn under the titles; only the title colour
            // and scale show the selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        magic_indicator.navigator = mCommonNavigator
        //绑定ViewPager和MagicIndicator
        view_pager.adapter = mViewPagerAdapter
        // Binding happens after both adapters are set, so page swipes drive the title strip.
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    /**
     * Example: three fetched types with two joined gives four tabs, the two fixed ones plus the
     * two joined ones, at indices 0 to 3.
     */
    private fun updateData(list: List<CircleTypeModel>) {
        mItems.clear()
        mFragmentList.clear()
        mItems.add(CircleTypeModel("-1", "我加入的"))
        mItems.add(CircleTypeModel("0", "推荐"))
        // Only types whose adminFlag equals JoinType.Joined.code become tabs; other fetched types
        // are dropped.
        mItems.addAll(list.filter {
            it.adminFlag == JoinType.Joined.code
        })
        mItems.forEach {
            // The id is force-unwrapped, so a joined type with a null circleTypeId throws here and
            // stops the rebuild.
            mFragmentList.add(CircleFragmentFactory.newInstance(it.circleTypeId!!))
        }
        // Both adapters must be notified after both lists are filled, otherwise titles and pages
        // disagree in count.
        mCommonNavigator.notifyDataSetChanged()
        mViewPagerAdapter.notifyDataSetChanged()
        //默认选中推荐
        view_pager.setCurrentItem(1, false)


    }

    private inner class ViewPagerAdapter : FragmentPagerAdapter(
        supportFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount() = mFragmentList.size
        override fun getItem(position: Int) = mFragmentList[position]
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }
        /**
         * POSITION_NONE makes notifyDataSetChanged drop every current page and ask getItem again,
         * so a rebuilt list replaces the old fragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getItemId(position: Int): Long {
            // FragmentPagerAdapter finds existing fragments by this id, so an id per fragment
            // instance stops a new list from reusing stale fragments at the same position.
            return mFragmentList[position].hashCode().toLong()
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventModel: EventModel) {
        // Only code 303 triggers a reload; other events are ignored.
        if (eventModel.code == 303) {
            getCircleType()
        }
    }

    /***
     *选者推荐
     */
    fun setCurrentItem() {
        // Index 1 is always the fixed second tab added in updateData.
        view_pager.setCurrentItem(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_square
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // initTab must run before getCircleType so the adapters exist when updateData notifies
        // them.
        initTab()

        tv_toolbar_title.text = "广场"
        ClickKit.onClick(btn_more_circle_type) {
            CircleTypeActivity.start(this)
        }
        ClickKit.onClick(btn_search) {
            SearchCircleActivity.start(this)
        }

        getCircleType()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The check avoids registering twice, and registration happens before super.onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val searchItem = menu.findItem(R.id.action)
        searchItem.title = "全部圈子"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            CircleAllListActivity.start(this)
        }
        // Super is still called for the handled item, so its result is returned either way.
        return super.onOptionsItemSelected(item)
    }
}
