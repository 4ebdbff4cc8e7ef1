package app.resources2;

import com.drarovan.hhome.R;

/**
 * The style resources that the code names through this class, as aapt numbers them.
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int CustomBottomSheetDialog30 = R.style.CustomBottomSheetDialog30;
}
