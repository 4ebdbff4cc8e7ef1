package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The style resources that the code names through this class, as aapt numbers them.
 */
public final class RStyle {
    private RStyle() {
    }

    public static final int DialogTheme_Sheet = R.style.DialogTheme_Sheet;
}
