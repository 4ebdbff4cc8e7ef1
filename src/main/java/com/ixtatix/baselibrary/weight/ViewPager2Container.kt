/*
 * Wraps a ViewPager2 and, from onInterceptTouchEvent, decides whether its own parent may intercept
 * a gesture. After inflation it stores the first direct ViewPager2 child. When input is enabled
 * and the pager does not have one page or fewer, a move along the pager's axis keeps the parent
 * out. The exceptions are dragging back on the first page or forward on the last one. A move
 * across the axis hands the gesture to the parent. Up and cancel release the parent, and
 * interception itself is left to RelativeLayout.
 */
package com.ixtatix.baselibrary.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * You should attention that the immediate child of ViewPager2Container is ViewPager2.
 * Do not nest ViewPager2 in other views.
 */
class ViewPager2Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set in onFinishInflate and later force-unwrapped, so touch handling relies on inflation
     * having found a pager.
     */
    var viewPager: ViewPager2? = null

    /**
     * Nothing in this class assigns it, so ACTION_DOWN always passes true.
     */
    private var allowIntercept = false

    //点下时的位置
    private var downX = 0
    private var downY = 0

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only direct children are checked, so a ViewPager2 nested deeper triggers the exception
        // below.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }

        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With user input off, no disallow request is made and RelativeLayout decides.
        if (!viewPager!!.isUserInputEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        // With zero or one page there is nowhere to swipe, so the parent's intercept state is left
        // unchanged.
        if (viewPager?.adapter != null && viewPager?.adapter!!.itemCount <= 1) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()

                //请求父类不要将本类拦截掉
                parent.requestDisallowInterceptTouchEvent(allowIntercept.not())
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()

                // These distances are absolute; the handlers recompute the direction from downX or
                // downY.
                val dx = abs(moveX - downX)
                val dy = abs(moveY - downY)

                //获取是否有划动
                when (viewPager!!.orientation) {
                    ViewPager2.ORIENTATION_VERTICAL -> {
                        handleVerticalTouch(moveY, dx, dy)
                    }
                    ViewPager2.ORIENTATION_HORIZONTAL -> {
                        handleHorizontalTouch(moveX, dx, dy)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                //允许父类拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleHorizontalTouch(x: Int, dx: Int, dy: Int) {
        if (viewPager?.adapter == null) {
            return
        }

        if (dx > dy) {
            val currentPosition = viewPager?.currentItem
            val lastPosition = viewPager?.adapter!!.itemCount - 1

            // E.g. on page 0 a rightward drag lets the parent take over, and on the last page a
            // leftward drag does the same; any other mostly horizontal drag keeps the parent out.
            // Equal dx and dy change nothing.
            if (currentPosition == 0 && x - downX > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
                return
            } else {
                parent.requestDisallowInterceptTouchEvent(!(currentPosition == lastPosition && x - downX < 0))
                return
            }
        } else if (dy > dx) {
            // A mostly vertical move on a horizontal pager goes to the parent.
            parent.requestDisallowInterceptTouchEvent(false)
            return
        }
    }

    private fun handleVerticalTouch(y: Int, dx: Int, dy: Int) {
        if (viewPager?.adapter == null) {
            return
        }

        val currentPosition = viewPager?.currentItem
        val lastPosition = viewPager?.adapter!!.itemCount - 1

        if (dy > dx) {
            // Same rule along y: a downward drag on the first page or an upward drag on the last
            // page releases the parent.
            if (currentPosition == 0 && y - downY > 0) {
                parent.requestDisallowInterceptTouchEvent(false)
                return
            } else {
                parent.requestDisallowInterceptTouchEvent(!(currentPosition == lastPosition && y - downY < 0))
                return
            }
        } else if (dx > dy) {
            // A mostly horizontal move on a vertical pager goes to the parent.
            parent.requestDisallowInterceptTouchEvent(false)
            return
        }
    }
}
