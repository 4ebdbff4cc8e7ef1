package com.drarovan.home;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int color_14191F25 = R.color.color_14191F25;
    public static final int color_565A5F = R.color.color_565A5F;
    public static final int color_F2F2F2 = R.color.color_F2F2F2;
    public static final int white = R.color.white;
}
