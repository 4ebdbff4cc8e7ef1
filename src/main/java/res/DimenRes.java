package res;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class DimenRes {
    private DimenRes() {
    }

    public static final int dp_1 = R.dimen.dp_1;
    public static final int dp_10 = R.dimen.dp_10;
    public static final int dp_16 = R.dimen.dp_16;
    public static final int dp_2 = R.dimen.dp_2;
    public static final int dp_8 = R.dimen.dp_8;
}
