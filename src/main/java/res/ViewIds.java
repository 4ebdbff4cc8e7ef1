package res;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int ll = R.id.ll;
    public static final int magic_indicator = R.id.magic_indicator;
    public static final int view_pager = R.id.view_pager;
}
