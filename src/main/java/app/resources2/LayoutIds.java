package app.resources2;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_select_child = R.layout.activity_select_child;
    public static final int activity_add_honor = R.layout.activity_add_honor;
    public static final int item_select_child = R.layout.item_select_child;
}
