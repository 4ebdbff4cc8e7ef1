/*
 * Extension helpers that wire list and pager screens together. A PageState from a paged request
 * goes to bindLoadResult or bindLoadResult2. These stop the SwipeRefreshLayout, then either fill
 * the BaseQuickAdapter and advance or end its load-more footer, or switch the LoadSir page to
 * empty or error. The LoadService they drive comes from registerLoadService, and the showEmpty,
 * showError and showLoading extensions pick its state pages. bindViewPager2 links a MagicIndicator
 * strip and a ViewPager2 in both directions, while the rest set up decorations, adapters, pagers,
 * refresh colors and the soft keyboard.
 */
package com.ixtatix.baselibrary.app.extension

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ixtatix.baselibrary.R
import com.ixtatix.baselibrary.weight.ScaleTransitionPagerTitleView
import com.ixtatix.baselibrary.weight.indicators.CommonPagerIndicator
import com.ixtatix.baselibrary.weight.itemdecoration.GridSpacingItemDecoration
import com.ixtatix.baselibrary.weight.itemdecoration.RecyclerViewItemDecoration
import com.ixtatix.baselibrary.weight.loadsir.EmptyCallback2
import com.ixtatix.baselibrary.weight.loadsir.ErrorCallback2
import com.ixtatix.baselibrary.weight.loadsir.LoadingCallback
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.util.toHtml
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.velritor.commonlibrary.model.PageState

/**
 * A null receiver makes this a no-op; otherwise it smooth-scrolls to adapter position 0.
 */
fun RecyclerView?.scrollToTop() {
    this.let {
        try {
            this?.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.stackTrace
        }
    }
}

/**
 * enableLoadMore (or hasNextData, the name DraftsClassFragment gives it: pages follow the first)
 * turns a paged list's load-more footer on before the page is bound; without it the adapter's own
 * setting stays.
 */
fun <T> bindLoadResult(
    data: PageState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>?,
    swipeLayout: SwipeRefreshLayout?,
    showEmptyState: Boolean = true,
    delayStopRefresh: Boolean = false,
    isCloseAnim: Boolean = false,
    hasHeader: Boolean = false,
    enableLoadMore: Boolean = false,
    hasNextData: Boolean = enableLoadMore
) {
    // hasNextData defaults to enableLoadMore, so setting either one true turns the footer on;
    // enableLoadMore = true with an explicit hasNextData = false does not, and a false value never
    // turns load-more off.
    if (hasNextData) baseQuickAdapter.loadMoreModule.isEnableLoadMore = true
    // The spinner is stopped before any branch, for success and failure alike; with
    // delayStopRefresh it stops 500 ms later through stopRefreshDelayed.
    swipeLayout?.let { layout ->
        if (delayStopRefresh) {
            stopRefreshDelayed(layout)
        } else {
            layout.isRefreshing = false
        }
    }
    if (data.isSuccess) {
        // Branch order matters. isEmpty (an empty first page) is tested before isRefresh, so an
        // empty refresh page shows the empty state rather than an empty list. A list with a header
        // keeps it: it is emptied, and the adapter's own empty view shows below the header.
        when {
            data.isEmpty -> {
                if (showEmptyState && !hasHeader) {
                    loadService?.let { service ->
                        service.showEmpty()
                    }
                } else {
                    // With showEmptyState false, an empty first page replaces the adapter list
                    // with data.listData.
                    baseQuickAdapter.setList(data.listData)
                    loadService?.let { service ->
                        service.showSuccess()
                    }
                }
            }

            // A non-empty first page or refresh replaces every row, dropping pages appended
            // earlier, and brings back the content page if an empty or error page was showing.
            data.isRefresh -> {
                baseQuickAdapter.setList(data.listData)
                loadService?.let { service ->
                    service.showSuccess()
                }
            }

            // A middle page: rows are appended after the existing ones, and loadMoreComplete
            // returns the footer to idle so the next scroll to the end can request another page.
            data.hasMore -> {
                baseQuickAdapter.addData(data.listData)
                baseQuickAdapter.loadMoreModule.loadMoreComplete()
                loadService?.let { service ->
                    service.showSuccess()
                }
            }

            else -> {
                // Reached for the last load-more page (hasMore false): its rows are appended and
                // the list ends. isCloseAnim is forwarded to loadMoreEnd.
                baseQuickAdapter.addData(data.listData)
                // Unlike the other success branches, this one makes no LoadService call, so the
                // page state stays as the earlier pages left it.
                baseQuickAdapter.loadMoreModule.loadMoreEnd(isCloseAnim)
            }
        }
    } else {
        // Failure of a first page or refresh covers the list with the error page carrying
        // errorMsg; failure of a later page only marks the footer failed, keeping the rows already
        // shown.
        if (data.isRefresh) {
            loadService?.let { service ->
                service.showError(data.errorMsg)
            }
        } else {
            baseQuickAdapter.loadMoreModule.loadMoreFail()
        }
    }
}

/**
 * Follows the same branches as bindLoadResult, but the empty and error pages are the caller's own
 * callback classes, and the error page gets no text set. It never enables load-more, has no header
 * case, and ends the list with loadMoreEnd's default.
 */
fun <T> bindLoadResult2(
    data: PageState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>?,
    swipeLayout: SwipeRefreshLayout?,
    keyEmpty: Class<out Callback>,
    keyError: Class<out Callback>,
    showEmptyState: Boolean = true,
    delayStopRefresh: Boolean = false,
) {
    swipeLayout?.let { layout ->
        if (delayStopRefresh) {
            stopRefreshDelayed(layout)
        } else {
            layout.isRefreshing = false
        }
    }
    if (data.isSuccess) {
        when {
            data.isEmpty -> {
                if (showEmptyState) {
                    loadService?.let { service ->
                        service.showCallback(keyEmpty)
                    }
                } else {
                    baseQuickAdapter.setList(data.listData)
                    loadService?.let { service ->
                        service.showSuccess()
                    }
                }
            }

            data.isRefresh -> {
                baseQuickAdapter.setList(data.listData)
                loadService?.let { service ->
                    service.showSuccess()
                }
            }

            data.hasMore -> {
                baseQuickAdapter.addData(data.listData)
                baseQuickAdapter.loadMoreModule.loadMoreComplete()
                loadService?.let { service ->
                    service.showSuccess()
                }
            }

            else -> {
                baseQuickAdapter.addData(data.listData)
                baseQuickAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    } else {
        if (data.isRefresh) {
            loadService?.let { service ->
                service.showCallback(keyError)
            }
        } else {
            baseQuickAdapter.loadMoreModule.loadMoreFail()
        }
    }
}


/**
 * 状态页面配置-重新加载
 */
fun registerLoadService(view: View, callback: () -> Unit): LoadService<Any?> {
    // LoadSir wraps view in its state container; the lambda is the reload listener, so callback
    // runs when a state page asks to reload.
    val loadService = LoadSir.getDefault().register(view) {
        callback()
    }
    // The service starts on the content page; callers switch to loading, empty or error as
    // requests run.
    loadService.showSuccess()
    return loadService
}

//去掉条目变更动画
fun disableItemAnimations(rv: RecyclerView) {
    // The last step sets itemAnimator to null, so afterwards no add, remove, move or change
    // animation runs; a RecyclerView that already has no animator is left untouched.
    if (rv.itemAnimator != null) {
        (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator = null
    }
}

/**
 * 设置状态错误信息
 */
fun LoadService<*>.setErrorMessage(message: String) {
    // An empty message changes nothing, so tv_error keeps the layout's text or the message set by
    // an earlier call.
    if (message.isNotEmpty()) {
        // setCallBack edits the ErrorCallback2 view in place; showError calls this before
        // showCallback, so the page appears with the new text.
        setCallBack(ErrorCallback2::class.java) { _, view ->
            view.findViewById<TextView>(R.id.tv_error).let {
                it.text = message
            }
        }
    }
}

/**
 * 显示无数据页面
 */
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback2::class.java)
}

/**
 * 显示错误页面
 */
fun LoadService<*>.showError(message: String = "") {
    setErrorMessage(message)
    showCallback(ErrorCallback2::class.java)
}

/**
 * 显示加载中页面
 */
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * 请求焦点并弹出键盘
 */
fun showKeyboard(et: AppCompatEditText) {
    // Focus is made possible first, since requestFocus fails on a view that can't take focus;
    // showSoftInput with flag 0 then asks the input method to open for this field.
    et.isFocusable = true
    et.isFocusableInTouchMode = true
    et.requestFocus()
    val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(et, 0)
}

/**
 * Defaults are evaluated per call. The color comes from color_F2F2F2 through the given context,
 * and the size from dp_8 read with this RecyclerView's resources, truncated to whole pixels: 8 dp
 * at density 2.75 gives 22.
 */
fun RecyclerView.addItemDecoration(
    context: Context,
    @ColorInt color: Int = ContextCompat.getColor(context, R.color.color_F2F2F2),
    size: Int = resources.getDimension(R.dimen.dp_8).toInt(),
    startMargin: Int = 0,
    endMargin: Int = 0,
    isDrawFront: Boolean = false,
    isDrawEnd: Boolean = false,
) {
    // With a single ItemDecoration argument this resolves to RecyclerView's own member function,
    // not this extension, so it doesn't recurse.
    addItemDecoration(
        RecyclerViewItemDecoration.Builder(context)
            .color(color)
            .size(size)
            .startMargin(startMargin)
            .endMargin(endMargin)
            .drawFront(isDrawFront)
            .drawEnd(isDrawEnd)
            .build()
    )
}

/**
 * The gap of [space] in [backgroundColor] between the items; in card style also above the first
 * and below the last, so that each item stands apart as a card.
 */
fun RecyclerView.addItemDecorationDefaults(
    context: Context,
    @ColorInt backgroundColor: Int,
    space: Int,
    isCardStyle: Boolean = false,
) = addItemDecoration(context, backgroundColor, space, isDrawFront = isCardStyle, isDrawEnd = isCardStyle)

/**
 * Grid spacing of [itemMarginH] between the items, and at the outer edges with [includeEdge];
 * [justItemMarginH] keeps it beside the items, with no gaps between the rows.
 */
fun RecyclerView.addItemDecorationDefaults(
    @Suppress("UNUSED_PARAMETER") context: Context,
    itemMarginH: Int,
    includeEdge: Boolean = false,
    justItemMarginH: Boolean = false,
) = addGridItemDecoration(spacing = itemMarginH, includeEdge = includeEdge, rowGaps = !justItemMarginH)

/**
 * Every argument goes to GridSpacingItemDecoration by position, so this order has to match its
 * constructor; spacing defaults to dp_10 truncated to pixels.
 */
fun RecyclerView.addGridItemDecoration(
    mSpanCount: Int = 0,
    spacing: Int = resources.getDimension(R.dimen.dp_10).toInt(),
    includeEdge: Boolean = true,
    isDrawFront: Boolean = true,
    isDrawEnd: Boolean = false,
    spacingFront: Int = 0,
    spacingEnd: Boolean = false,
    rowGaps: Boolean = true,
    holderFullSpanInGrid: Boolean = false
) {
    addItemDecoration(
        GridSpacingItemDecoration(
            mSpanCount,
            spacing,
            includeEdge,
            isDrawFront,
            isDrawEnd,
            spacingFront,
            spacingEnd,
            rowGaps,
            holderFullSpanInGrid
        )
    )
}


/**
 * A CommonNavigator adapter makes one title view per string and one indicator. Titles move the
 * pager on tap, and the pager callback below moves the strip as pages scroll, so the two stay in
 * step in both directions.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    mStringList: List<String> = arrayListOf(),
    scale: Float = 1f,
    showIndicator: Boolean = true,
    textSize: Float = resources.getDimension(R.dimen.font_16),
    adjustMode: Boolean = false,
    indicatorType: Int = 1,//1下划线，2x太阳，3x无外圈太阳，4纯色小长方形,5双色小横线
    colorNormal: Int = ContextCompat.getColor(
        context,
        R.color.color_56191F25
    ),
    colorSelected: Int = ContextCompat.getColor(
        context,
        R.color.color_191F25
    ),
    bold: Boolean = false,
    itemSpace: Int = 0,
    action: (Int) -> Unit = {},
    click: (Int) -> Unit = {},
) {
    val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(
        appContext
    )
    //小于屏幕宽度铺满，大于滑动
    commonNavigator.adjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // The count follows the list passed at bind time; an empty list gives a strip with no
            // titles.
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView: ScaleTransitionPagerTitleView =
                ScaleTransitionPagerTitleView(context)
            simplePagerTitleView.setScale(scale)
            simplePagerTitleView.setBold(bold)
            simplePagerTitleView.text = mStringList[index].toHtml()
            // textSize is taken as pixels; the default is font_16 already resolved to pixels by
            // getDimension, so it isn't scaled twice.
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            simplePagerTitleView.setNormalColor(colorNormal)
            simplePagerTitleView.setSelectedColor(colorSelected)
            // A tap on the already selected title calls click first and action once. A tap on
            // another title changes the page, so action runs here and again from onPageSelected
            // for the same index.
            simplePagerTitleView.setOnClickListener {
                if (viewPager.currentItem == index) {
                    click(index)
                }
                viewPager.currentItem = index
                action(index)
            }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // With showIndicator false the navigator gets no indicator and the strip shows titles
            // only.
            if (!showIndicator) return null
            // Types 2 and 3 draw a drawable, 4 and 5 a line of fixed size, and any other value, 1
            // included, the else line; colorSelected colors the line only in type 4.
            return when (indicatorType) {
                //太阳下划线
                2 -> {
                    (CommonPagerIndicator(context)).apply {
                        mode = 2
                        drawableHeight = UIUtil.dip2px(context, 15.toDouble())
                        drawableWidth = UIUtil.dip2px(context, 32.toDouble())
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2.0f))
                        indicatorDrawable =
                            ContextCompat.getDrawable(context, R.drawable.home_page_indicator)
                    }
                }
                //太阳无外圈
                3 -> {
                    (CommonPagerIndicator(context)).apply {
                        mode = 2
                        drawableHeight = UIUtil.dip2px(context, 13.toDouble())
                        drawableWidth = UIUtil.dip2px(context, 30.toDouble())
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2.0f))
                        indicatorDrawable =
                            ContextCompat.getDrawable(context, R.drawable.home_page_indicator2)
                    }
                }
                //纯色小长方形
                4 -> {
                    (LinePagerIndicator(context)).apply {
                        // mode 2 is LinePagerIndicator's MODE_EXACTLY, so lineWidth fixes the
                        // width instead of following the title's.
                        mode = 2
                        lineHeight = UIUtil.dip2px(context, 4.toDouble()).toFloat()
                        lineWidth = UIUtil.dip2px(context, 10.toDouble()).toFloat()
                        roundRadius = UIUtil.dip2px(context, 2.toDouble()).toFloat()
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2.0f))
                        setColors(colorSelected)
                    }
                }
                //双色小横线
                5 -> {
                    (LinePagerIndicator(context)).apply {
                        mode = 2
                        lineHeight = UIUtil.dip2px(context, 2.toDouble()).toFloat()
                        lineWidth = UIUtil.dip2px(context, 28.toDouble()).toFloat()
                        roundRadius = UIUtil.dip2px(context, 2.toDouble()).toFloat()
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2.0f))
                        setColors(
                            ContextCompat.getColor(context, R.color.color_638DEC),
                            ContextCompat.getColor(context, R.color.color_FFC749)
                        )
                    }
                }
                else -> {
                    (LinePagerIndicator(context)).apply {
                        mode = 2
                        lineHeight = UIUtil.dip2px(context, 4.toDouble()).toFloat()
                        lineWidth = UIUtil.dip2px(context, 12.toDouble()).toFloat()
                        roundRadius = UIUtil.dip2px(context, 2.toDouble()).toFloat()
                        setStartInterpolator(AccelerateInterpolator())
                        setEndInterpolator(DecelerateInterpolator(2.0f))
                        setColors(ContextCompat.getColor(context, R.color.color_4880FF))
                    }
                }
            }
        }
    }
    // The navigator is set before titleContainer is touched, because CommonNavigator builds that
    // container only when it is attached to the indicator.
    this.navigator = commonNavigator
    // itemSpace (dp) stands between the titles.
    if (itemSpace > 0) commonNavigator.titleContainer.apply {
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A GradientDrawable with only a width is an invisible spacer, placed between titles but
        // not at the ends; itemSpace 8 at density 2 gives 16 px.
        dividerDrawable = GradientDrawable().apply { setSize(UIUtil.dip2px(context, itemSpace.toDouble()), 0) }
    }
    // Forwarding all three events lets the indicator move with the pager while it is dragged or
    // settling.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindViewPager2.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindViewPager2.onPageSelected(position)
            // action runs on every page change, from a swipe or a title tap alike.
            action(position)
        }
    })
}

/**
 * A main tab's strip: the unselected titles shrink to [widthRatio]; while the titles number no
 * more than [visibleTabCount] they share the strip's width; [isHome] draws the home page's
 * indicator. [scrolledCallback] gets each page selected, [click] a re-tap of the selected title.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    tabList: List<String>,
    widthRatio: Float,
    desp: Float,
    visibleTabCount: Int,
    isHome: Boolean,
    scrolledCallback: (Int) -> Unit = {},
    click: (Int) -> Unit = {},
) = bindViewPager2(
    viewPager,
    tabList,
    scale = widthRatio,
    textSize = desp,
    adjustMode = tabList.size <= visibleTabCount,
    indicatorType = if (isHome) 2 else 1,
    action = scrolledCallback,
    click = click
)

fun stopRefreshDelayed(swipe: SwipeRefreshLayout) {
    // The spinner stops 500 ms after the call, on the view's thread; a refresh started within that
    // window is stopped too.
    swipe.postDelayed({ swipe.isRefreshing = false }, 500)
}

fun hideKeyboard(activity: Activity?) {
    if (activity == null) return
    // A null activity, or no focused view, leaves the keyboard alone; HIDE_NOT_ALWAYS keeps a
    // keyboard shown with SHOW_FORCED open.
    val view = activity.currentFocus
    view?.let {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * 隐藏键盘
 */
fun hideKeyboard(et: AppCompatEditText) {
    // Only the field's window token is used, so the field needn't have focus; a detached field has
    // no token and nothing is hidden.
    val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        et.windowToken,
        InputMethodManager.RESULT_UNCHANGED_SHOWN
    )
}


fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isNestedScrollingEnabled: Boolean = true,
    hasFixedSize: Boolean = true,
): RecyclerView {
    this.layoutManager = layoutManger
    // hasFixedSize true tells RecyclerView that adapter changes don't alter its own size, so it
    // skips relayout of itself; pass false when the list is wrap_content and grows with its items.
    this.setHasFixedSize(hasFixedSize)
    this.adapter = bindAdapter
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    // Returning this lets a call chain continue on the same RecyclerView.
    return this
}

fun RecyclerView.setupFlexboxRecyclerView(
    flexboxLayoutManager: FlexboxLayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isNestedScrollingEnabled: Boolean = true,
): RecyclerView {
    // The passed manager is changed in place, overriding any wrap and item alignment the caller
    // gave it.
    flexboxLayoutManager.apply {
        flexWrap = 1
        alignItems = 4
    }
    this.layoutManager = flexboxLayoutManager
    this.adapter = bindAdapter
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    return this
}

fun ViewPager2.setupFragmentPager(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    // With user input off, swipes are ignored and only setCurrentItem, such as a title tap,
    // changes pages.
    this.setUserInputEnabled(isUserInputEnabled)
    // Pages come from the caller's list by index, so its size and order fix the pager's; this
    // variant uses the fragment's child FragmentManager and lifecycle.
    this.adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

fun ViewPager2.setupActivityPager(
    fragmentActivity: FragmentActivity,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.setUserInputEnabled(isUserInputEnabled)
    // Same as setupFragmentPager, with the activity's fragment manager and lifecycle owning the
    // pages.
    this.adapter = object : FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

fun ViewPager2.setupManagerPager(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.setUserInputEnabled(isUserInputEnabled)
    // Here the caller supplies both the FragmentManager and the Lifecycle that own the pages.
    this.adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

fun SwipeRefreshLayout.setupSwipeRefresh(onRefreshListener: () -> Unit) {
    // The listener only runs the caller's lambda; the spinner is stopped elsewhere, for example by
    // bindLoadResult or stopRefreshDelayed.
    setOnRefreshListener {
        onRefreshListener()
    }
    // The spinner cycles through these three colors in order.
    setColorSchemeResources(
        R.color.colorPrimary,
        R.color.colorPrimaryDark,
        R.color.colorAccent
    )
}
