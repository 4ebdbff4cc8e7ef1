package app.resources2;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int dp_16 = R.dimen.dp_16;
    public static final int font_16 = R.dimen.font_16;
}
