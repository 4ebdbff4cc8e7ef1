package res;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int fragment_files = R.layout.fragment_files;
}
