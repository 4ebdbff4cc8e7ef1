/*
 * A LoadSir state whose onCreateView returns base_layout_timeout, the layout inflated when this
 * callback is shown.
 */
package com.ixtatix.baselibrary.weight.loadsir;

import com.kingja.loadsir.callback.Callback;

import com.ixtatix.baselibrary.R;

public final class TimeoutCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_layout_timeout;
    }
}
