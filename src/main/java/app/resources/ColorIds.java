package app.resources;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int colorBlue = R.color.colorBlue;
    public static final int color_4d191f25 = R.color.color_4d191f25;
    public static final int color_66191F25 = R.color.color_66191F25;
}
