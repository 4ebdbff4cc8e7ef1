package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class BaseViewIds {
    private BaseViewIds() {
    }

    public static final int dialog_message = R.layout.dialog_message;
}
