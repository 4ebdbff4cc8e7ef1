package app.res2;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int color_E5F1FF = R.color.color_E5F1FF;
    public static final int white = R.color.white;
}
