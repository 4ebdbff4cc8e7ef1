package res;

import com.drarovan.hhome.R;

/**
 * The style resources that the code names through this class, as aapt numbers them.
 */
public final class PictureRes {
    private PictureRes() {
    }

    public static final int picture_default_style = R.style.picture_default_style;
}
