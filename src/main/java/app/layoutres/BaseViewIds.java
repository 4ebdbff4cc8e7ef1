package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class BaseViewIds {
    private BaseViewIds() {
    }

    public static final int activity_file_transfer = R.layout.activity_file_transfer;
    public static final int base_toolbar = R.layout.base_toolbar;
    public static final int base_toolbar3 = R.layout.base_toolbar3;
    public static final int dialog_message = R.layout.dialog_message;
    public static final int fragment_files = R.layout.fragment_files;
    public static final int item_file_finished = R.layout.item_file_finished;
    public static final int item_file_unfinished = R.layout.item_file_unfinished;
    public static final int multiple_permissions_dialog_layout = R.layout.multiple_permissions_dialog_layout;
    public static final int permission_dialog_layout = R.layout.permission_dialog_layout;
}
