package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int btn_allow = R.id.btn_allow;
    public static final int btn_allow_multiple = R.id.btn_allow_multiple;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_cancel_multiple = R.id.btn_cancel_multiple;
    public static final int detailed_explanation = R.id.detailed_explanation;
    public static final int group = R.id.group;
    public static final int iv = R.id.iv;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_retry = R.id.iv_retry;
    public static final int ll = R.id.ll;
    public static final int permission_purpose = R.id.permission_purpose;
    public static final int permission_title = R.id.permission_title;
    public static final int permissions_description = R.id.permissions_description;
    public static final int permissions_details = R.id.permissions_details;
    public static final int permissions_title = R.id.permissions_title;
    public static final int progress_bar = R.id.progress_bar;
    public static final int rv_finished = R.id.rv_finished;
    public static final int rv_unfinished = R.id.rv_unfinished;
    public static final int title = R.id.title;
    public static final int tv = R.id.tv;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_empty = R.id.tv_empty;
    public static final int tv_error = R.id.tv_error;
    public static final int tv_size = R.id.tv_size;
    public static final int view = R.id.view;
}
