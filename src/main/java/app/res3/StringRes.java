package app.res3;

import com.drarovan.hhome.R;

/**
 * The string resources that the code names through this class, as aapt numbers them.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int wait_data_hint = R.string.wait_data_hint;
}
