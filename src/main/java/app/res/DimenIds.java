package app.res;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int font_18 = R.dimen.font_18;
}
