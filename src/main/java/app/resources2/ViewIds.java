package app.resources2;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int iv_back = R.id.iv_back;
    public static final int iv_head = R.id.iv_head;
    public static final int recycler_view = R.id.recycler_view;
    public static final int search_input = R.id.search_input;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int tv_name = R.id.tv_name;
}
