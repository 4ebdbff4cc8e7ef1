package app.resources2;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int colorBlue = R.color.colorBlue;
    public static final int color_a2a5a7 = R.color.color_a2a5a7;
    public static final int white = R.color.white;
}
