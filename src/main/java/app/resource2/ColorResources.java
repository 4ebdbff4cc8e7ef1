package app.resource2;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int iv_bg = R.color.iv_bg;
}
