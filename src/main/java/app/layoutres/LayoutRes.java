package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int dialog_show_share = R.layout.dialog_show_share;
    public static final int my_picture_activity_external_preview = R.layout.my_picture_activity_external_preview;
    public static final int my_picture_image_preview = R.layout.my_picture_image_preview;
    public static final int picture_wind_base_dialog = R.layout.picture_wind_base_dialog;
}
