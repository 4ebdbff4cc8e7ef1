/*
 * A LoadSir callback whose shown view comes from inflating the base_layout_error_small2 layout
 * resource returned here.
 */
package com.ixtatix.baselibrary.weight.loadsir;

import com.kingja.loadsir.callback.Callback;

import com.ixtatix.baselibrary.R;

public final class ErrorCallbackSmall2 extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_layout_error_small2;
    }
}
