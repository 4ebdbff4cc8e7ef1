/*
 * Hides a FloatingActionButton while content scrolls toward its end and brings it back when
 * content scrolls toward its start. The CoordinatorLayout first asks onStartNestedScroll whether
 * to follow a nested scroll. Accepted scrolls then reach onNestedScroll, which looks only at the
 * vertical distance the scrolling view consumed.
 */
package com.ixtatix.baselibrary.weight.behavior

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * 向下滚动时隐藏 FAB，向上滚动时重新显示
 * */
class ScaleDownShowBehavior(context: Context, attrs: AttributeSet): FloatingActionButton.Behavior(context, attrs) {
    @SuppressLint("RestrictedApi")
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type
        )
        // Positive dyConsumed hides a visible button at once by setting INVISIBLE directly, so no
        // FAB hide animation runs.
        if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
            child.visibility = View.INVISIBLE
        }else if(dyConsumed < 0 && child.visibility != View.VISIBLE){
            child.show()
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Only an exactly vertical axis value is accepted here; any other axes fall back to the
        // parent behavior's decision.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(
            coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type
        ))
    }


}
