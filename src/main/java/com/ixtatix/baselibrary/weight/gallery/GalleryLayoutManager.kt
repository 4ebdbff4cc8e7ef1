/*
 * Lays items out in one row or column, snaps the item nearest the centre once a scroll comes to
 * rest, and reports that item as the selection. attach wires the snap helper and a settle listener
 * to the RecyclerView and selects the start position. Whenever scrolling goes idle, the settle
 * listener takes the snapped view and passes it to select, which stores the position and calls the
 * item-selected listener.
 */
package com.ixtatix.baselibrary.weight.gallery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A gallery strip: items in a row (orientation 0 horizontal, 1 vertical), the one that settles in
 * the middle is the selected one. attach() puts it on a RecyclerView with a start position.
 */
class GalleryLayoutManager(orientation: Int) : LinearLayoutManager(
    null, if (orientation == 0) HORIZONTAL else VERTICAL, false
) {
    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var selectedPosition = RecyclerView.NO_POSITION
    private var itemSelectedListener: ((RecyclerView, View?, Int) -> Unit)? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val settleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val view = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
            select(rv, view, getPosition(view))
        }
    }

    fun attach(rv: RecyclerView, position: Int) {
        if (recyclerView !== rv) {
            recyclerView?.removeOnScrollListener(settleListener)
            recyclerView = rv
            rv.layoutManager = this
            // LinearSnapHelper refuses to attach while the RecyclerView already has a fling
            // listener, so any earlier one is cleared first.
            rv.onFlingListener = null
            snapHelper.attachToRecyclerView(rv)
            rv.addOnScrollListener(settleListener)
            scrollListener?.let { rv.addOnScrollListener(it) }
        }
        scrollToPosition(position)
        // scrollToPosition only requests a layout, so findViewByPosition may still return null
        // here, and the listener then gets a null view with a valid position.
        select(rv, findViewByPosition(position), position)
    }

    fun setScrollListener(listener: RecyclerView.OnScrollListener) {
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = listener
        recyclerView?.addOnScrollListener(listener)
    }

    fun setOnItemSelectedListener(listener: (RecyclerView, View?, Int) -> Unit) {
        itemSelectedListener = listener
    }

    fun getSelectedPosition(): Int = selectedPosition

    private fun select(rv: RecyclerView, view: View?, position: Int) {
        // A NO_POSITION index leaves the stored selection and the listener untouched.
        if (position == RecyclerView.NO_POSITION) return
        selectedPosition = position
        itemSelectedListener?.invoke(rv, view, position)
    }
}
