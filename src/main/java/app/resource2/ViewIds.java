package app.resource2;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int icon_iv = R.id.icon_iv;
    public static final int title_tv = R.id.title_tv;
}
