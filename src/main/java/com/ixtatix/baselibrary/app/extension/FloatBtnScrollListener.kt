/*
 * Hides a floating button once the watched list is back at the top and can no longer scroll up;
 * nothing here shows it again.
 */
package com.ixtatix.baselibrary.app.extension

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * 固定滚动到顶部悬浮按钮显示逻辑
 */
class FloatBtnScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Both must be assigned before the first scroll; onScrolled reads this field, not its
     * recyclerView argument.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var floatingButton: FloatingActionButton

    @SuppressLint("RestrictedApi")
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!this.recyclerView.canScrollVertically(-1)) {
            floatingButton.visibility = View.INVISIBLE
        }
    }
}
