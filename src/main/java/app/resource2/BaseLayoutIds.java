package app.resource2;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class BaseLayoutIds {
    private BaseLayoutIds() {
    }

    public static final int layout_custom_progress_dialog_view = R.layout.layout_custom_progress_dialog_view;
    public static final int ui_layout_toast = R.layout.ui_layout_toast;
}
