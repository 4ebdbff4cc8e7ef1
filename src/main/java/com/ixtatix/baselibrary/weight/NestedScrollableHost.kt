package com.ixtatix.baselibrary.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.stx.xhb.androidx.XBanner
import kotlin.math.abs
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 * 以装入可滚动组件为布局
 * 在ViewPager2。问题的解决方案
 * ViewPager2的页面具有嵌套的可滚动元素
 * 与ViewPager2的滚动方向相同。这
 * 滚动元素需要是直接且唯一的子元素
 * 此主机布局。
 * This solution has limitations when using multiple levels of nested scrollable elements
 * (e.g. a horizontal RecyclerView in a vertical RecyclerView in a horizontal ViewPager2).
 */
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * For an XBanner child the check uses its inner pager. Otherwise it uses the first child, or
     * null when there are none, which makes every scroll check false.
     */
    private fun getChild(): View? {
        return if (childCount > 0 && this.getChildAt(0) is XBanner) {
            (this.getChildAt(0) as XBanner).viewPager
        } else {
            this.getChildAt(0)
        }
    }

    /**
     * This finds the nearest ViewPager2 ancestor, not only the direct parent. When there is none
     * it is null, and touches are left alone.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // The finger delta is negated: dragging right (positive) asks whether the child can scroll
        // toward negative offsets, the content the drag would reveal.
        val offset = direction * -1
        val sign = sign(offset)
        val scrollDirection: Int = sign.toInt()
        var b = false
        when (orientation) {
            ViewPager2.ORIENTATION_VERTICAL -> {
                getChild()?.run {
                    b = this.canScrollVertically(scrollDirection)
                }
            }
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                getChild()?.run {
                    b = this.canScrollHorizontally(scrollDirection)
                }
            }
            else -> throw IllegalArgumentException()
        }
        return b
    }

    private fun handleTouch(event: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        // 子视图在两个方向上都无法滚动时，不处理触摸事件
        if (!canScrollInDirection(orientation, -1f) &&
            !canScrollInDirection(orientation, 1f)
        ) {
            // A child that cannot scroll either way never claims the gesture, so the pager behaves
            // as if the host were absent.
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // The touch is claimed on down so the pager cannot intercept before the direction
                // is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.getX()
                val y = event.getY()
                val dx = x - downX
                val dy = y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // 判断触摸事件是否遵循viewPager的方向
                val scaledDx: Float = abs(dx) * if (isVpHorizontal) 0.5F else 1F
                val scaledDy: Float = abs(dy) * if (isVpHorizontal) 1F else 0.5F
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        //手势与viewPager方向垂直，允许父视图拦截触摸事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //手势与viewPager方向平行
                        //由子视图决定处理方法
                        if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                            //子视图可以滚动，抓住触摸事件
                            //拦截触摸，不允许viewPager劫持触摸
                            // 事件
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            //子视图无法滚动，将touch事件分派给viewPager
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouch(e)
        // The host never intercepts itself; it only steers whether ancestors may.
        return super.onInterceptTouchEvent(e)
    }
}
