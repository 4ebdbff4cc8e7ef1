package res;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class DimenRes {
    private DimenRes() {
    }

    public static final int dp_2 = R.dimen.dp_2;
}
