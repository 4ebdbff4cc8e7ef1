package resource;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int color_4880FF = R.color.color_4880FF;
    public static final int color_4d191f25 = R.color.color_4d191f25;
}
