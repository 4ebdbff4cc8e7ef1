package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class ResDimen {
    private ResDimen() {
    }

    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_24 = R.dimen.dp_24;
    public static final int dp_30 = R.dimen.dp_30;
    public static final int dp_8 = R.dimen.dp_8;
    public static final int font_12 = R.dimen.font_12;
    public static final int font_16 = R.dimen.font_16;
}
