// Stand-in for DslTabLayout's pager delegate interface: how the tab layout drives and reads a pager.
package com.angcyo.tablayout;

public interface o_2 {

    /** Asked to move the pager from one page to another. */
    void a(int fromIndex, int toIndex);

    /** The pager's current page. */
    int b();
}
