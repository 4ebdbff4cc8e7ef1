package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int group = R.id.group;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
}
