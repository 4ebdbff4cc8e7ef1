package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The style resources that the code names through this class, as aapt numbers them.
 */
public final class StyleRes {
    private StyleRes() {
    }

    public static final int CustomBottomSheetDialog = R.style.CustomBottomSheetDialog;
    public static final int CustomBottomSheetDialog30 = R.style.CustomBottomSheetDialog30;
}
