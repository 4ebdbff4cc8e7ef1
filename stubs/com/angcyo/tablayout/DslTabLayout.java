// Stand-in for DslTabLayout's DslTabLayout: a row of tab children, one of them selected, following a pager.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Its child views are the tabs, laid out left to right. The tab of the pager's page is marked
 * selected (View.setSelected) and the others not; while the pager scrolls, that is the page nearest
 * to the scroll position.
 */
public class DslTabLayout extends LinearLayout {

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The pager's scroll state changed; the selection follows t and u alone, so nothing changes here. */
    public void s(int state) {
    }

    /** The pager scrolled: position is the page at the left, offset how far past it (0 to 1). */
    public void t(int position, float positionOffset, int positionOffsetPixels) {
        markSelected(Math.round(position + positionOffset));
    }

    /** The pager selected a page. */
    public void u(int position) {
        markSelected(position);
    }

    private void markSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
        }
    }
}
