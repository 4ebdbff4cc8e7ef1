/*
 * Controls whether the parent may intercept touches during a gesture. On down the parent is told
 * not to intercept. While moving, a mostly horizontal move hands interception back to the parent
 * unless a vertical move was seen earlier in the gesture, and a vertical move keeps the parent
 * out. Up or cancel releases the parent and clears the flag.
 */
package com.ixtatix.baselibrary.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/***
 * 需要重写的SwipeRefreshLayout控件
 */
class MySwipeRefreshLayout : SwipeRefreshLayout {
  //点下时的位置
  private var downX = 0
  private var downY = 0
  /**
   * Once set by a vertical move it stays true until up or cancel, so a later sideways drift cannot
   * pass the gesture to the parent.
   */
  private var isDragging = false

  constructor(context: Context) : super(context)
  constructor(context: Context, attes: AttributeSet) : super(context, attes)

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

    //获取当前的动作
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = ev.x.toInt()
        downY = ev.y.toInt()

        //请求父类不要将本类拦截掉
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        val moveX = ev.x.toInt()
        val moveY = ev.y.toInt()

        // E.g. a move from (0,0) to (30,10) counts as horizontal, and one to (10,30) as vertical;
        // equal distances count as vertical.
        if (abs(moveX - downX) > abs(moveY - downY)) {
          if (!isDragging) {
            parent.requestDisallowInterceptTouchEvent(false)
          }
        } else {
          isDragging = true
          parent.requestDisallowInterceptTouchEvent(true)
        }
      }
      MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
        isDragging = false
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
