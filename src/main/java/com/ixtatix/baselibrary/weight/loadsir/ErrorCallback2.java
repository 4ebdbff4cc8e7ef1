/*
 * A LoadSir state whose onCreateView supplies base_layout_error2 as the layout to inflate for this
 * callback.
 */
package com.ixtatix.baselibrary.weight.loadsir;

import com.kingja.loadsir.callback.Callback;

import com.ixtatix.baselibrary.R;

public final class ErrorCallback2 extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_layout_error2;
    }
}
