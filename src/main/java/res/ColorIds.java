package res;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int color_f6f6f6 = R.color.color_f6f6f6;
    public static final int colorBlue = R.color.colorBlue;
    public static final int color_8f191f25 = R.color.color_8f191f25;
}
