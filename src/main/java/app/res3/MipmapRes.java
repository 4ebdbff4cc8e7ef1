package app.res3;

import com.drarovan.hhome.R;

/**
 * The mipmap resources that the code names through this class, as aapt numbers them.
 */
public final class MipmapRes {
    private MipmapRes() {
    }

    public static final int ic_launcher = R.mipmap.ic_launcher;
}
