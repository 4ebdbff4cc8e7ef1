package res;

import com.drarovan.hhome.R;

/**
 * The string resources that the code names through this class, as aapt numbers them.
 */
public final class RString {
    private RString() {
    }

    public static final int base_url = R.string.base_url;
}
