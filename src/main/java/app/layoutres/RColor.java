package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The color resources that the code names through this class, as aapt numbers them.
 */
public final class RColor {
    private RColor() {
    }

    public static final int colorBlue = R.color.colorBlue;
}
