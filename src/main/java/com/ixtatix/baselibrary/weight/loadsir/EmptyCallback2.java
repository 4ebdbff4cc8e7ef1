/*
 * A LoadSir state whose view is inflated from the base_layout_empty2 layout resource when this
 * callback is shown.
 */
package com.ixtatix.baselibrary.weight.loadsir;

import com.kingja.loadsir.callback.Callback;

import com.ixtatix.baselibrary.R;

public final  class EmptyCallback2 extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_layout_empty2;
    }
}
