package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class ResDimen {
    private ResDimen() {
    }

    public static final int dp_24 = R.dimen.dp_24;
    public static final int font_12 = R.dimen.font_12;
}
