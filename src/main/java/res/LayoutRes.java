package res;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int dialog_home_template = R.layout.dialog_home_template;
    public static final int empty_class = R.layout.empty_class;
    public static final int fragment_files = R.layout.fragment_files;
    public static final int item_dynamic_more_pic = R.layout.item_dynamic_more_pic;
    public static final int item_photo_class = R.layout.item_photo_class;
    public static final int item_search_address = R.layout.item_search_address;
    public static final int item_smart_album = R.layout.item_smart_album;
}
