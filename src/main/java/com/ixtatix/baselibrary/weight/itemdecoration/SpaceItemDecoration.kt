/*
 * Spaces the items of a RecyclerView driven by a LinearLayoutManager, reading the orientation on
 * each getItemOffsets call. Vertical lists get top gaps, an extra bottom gap under the last item
 * and equal side margins. Horizontal lists get right gaps on every item except the last, plus
 * equal top and bottom padding.
 */
package com.ixtatix.baselibrary.weight.itemdecoration

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 通过 getItemOffsets() 实现留白item间的留白距离，它多次被RecyclerView回调，有多少Item便调用多少次。
 * */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    //item间间距（上下）
    var verticalSpacing = 0
    //左右边的间距
    var sideSpacing = 0
    //是否在首个item顶部增加间距的标志位
    var includeEdge = false

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if no layout manager is set or it is not a LinearLayoutManager; subclasses pass
        // the cast.
        val layoutManager = parent.layoutManager!! as LinearLayoutManager
        val isVertical = layoutManager.orientation == LinearLayoutManager.VERTICAL
        if(isVertical){
            //在把它想象成一个实体，每个Item只能占用一片区域，不能相互交错。
            if(parent.getChildAdapterPosition(view) == layoutManager.itemCount -1){
                outRect.bottom = verticalSpacing
            }
            // With verticalSpacing 10 and includeEdge false, items 0, 1 and 2 get top offsets 0,
            // 10 and 10, and the last one also gets 10 below.
            if (!includeEdge && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0
            } else {
                outRect.top = verticalSpacing
            }

            outRect.right = sideSpacing
            outRect.left = sideSpacing
        }else{
            if (parent.getChildAdapterPosition(view) != layoutManager.itemCount - 1) { // 屏蔽最后列右边距
                outRect.right = sideSpacing
            }
            outRect.top = verticalSpacing
            outRect.bottom = outRect.top
            outRect.left = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

}
