/*
 * Gives LoadSir the placeholder layout; onReloadEvent returns true, so taps on it do not trigger
 * the reload listener.
 */
package com.ixtatix.baselibrary.weight.loadsir

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.ixtatix.baselibrary.R

/**
 * Loading placeHolder callback
 *
 * */
class ShimmerCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_placeholder
    }

    override fun onReloadEvent(context: Context, view: View)= true
}
