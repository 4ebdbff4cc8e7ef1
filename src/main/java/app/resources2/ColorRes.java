package app.resources2;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int colorBlue = R.color.colorBlue;
    public static final int color_079AAD = R.color.color_079AAD;
    public static final int color_FF9700 = R.color.color_FF9700;
    public static final int color_FF9D1F = R.color.color_FF9D1F;
    public static final int color_a2a5a7 = R.color.color_a2a5a7;
    public static final int white = R.color.white;
}
