package app.res;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int color_C71515 = R.color.color_C71515;
    public static final int color_f6f6f6 = R.color.color_f6f6f6;
    public static final int white = R.color.white;
}
