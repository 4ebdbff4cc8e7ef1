package com.velritor.main;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int colorBlue = R.color.colorBlue;
}
