package app.res4;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int dp_8 = R.dimen.dp_8;
    public static final int font_14 = R.dimen.font_14;
}
