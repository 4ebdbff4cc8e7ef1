package layoutres;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int base_toolbar = R.layout.base_toolbar;
    public static final int base_toolbar2 = R.layout.base_toolbar2;
    public static final int base_toolbar3 = R.layout.base_toolbar3;
    public static final int dialog_coming_soon = R.layout.dialog_coming_soon;
    public static final int fragment_files = R.layout.fragment_files;
    public static final int layout_files_head = R.layout.layout_files_head;
}
