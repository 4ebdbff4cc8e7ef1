package app.res2;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int c_box = R.id.c_box;
    public static final int cb = R.id.cb;
    public static final int iv = R.id.iv;
    public static final int iv_class = R.id.iv_class;
    public static final int iv_name = R.id.iv_name;
    public static final int tv_class_name = R.id.tv_class_name;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_num = R.id.tv_num;
}
