package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The attr resources that the code names through this class, as aapt numbers them.
 */
public final class AttrResources {
    private AttrResources() {
    }

    public static final int picture_ac_preview_title_bg = R.attr.picture_ac_preview_title_bg;
}
