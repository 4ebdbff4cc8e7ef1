package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class RColor {
    private RColor() {
    }

    public static final int black = R.color.black;
    public static final int colorBlue = R.color.colorBlue;
    public static final int colorTextSecond = R.color.colorTextSecond;
    public static final int color_14191F25 = R.color.color_14191F25;
    public static final int color_4880FF = R.color.color_4880FF;
    public static final int color_4d191f25 = R.color.color_4d191f25;
    public static final int color_8f191f25 = R.color.color_8f191f25;
    public static final int color_f6f6f6 = R.color.color_f6f6f6;
    public static final int white = R.color.white;
}
