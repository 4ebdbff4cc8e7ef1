/*
 * A LoadSir state that inflates base_layout_empty_small, the layout resource returned by
 * onCreateView, when it is shown.
 */
package com.ixtatix.baselibrary.weight.loadsir;

import com.kingja.loadsir.callback.Callback;

import com.ixtatix.baselibrary.R;

public final class EmptyCallbackSmall extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_layout_empty_small;
    }
}
