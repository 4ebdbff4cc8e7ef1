/*
 * Built with a null context and the default vertical orientation, the manager reports both axes
 * scrollable, since vertical still follows orientation.
 */
package com.ixtatix.baselibrary.app.extension

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 始终允许水平滚动的 LinearLayoutManager
 */
class HorizontalLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    // 覆盖canScrollHorizontally
    override fun canScrollHorizontally(): Boolean { //是否用水平滚动，true为水平滚动
        return true
    }

}
