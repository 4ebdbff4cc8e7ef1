package app.res2;

import com.drarovan.hhome.R;

/**
 * The drawable resources that the code names through this class, as aapt numbers them.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int d_topic = R.drawable.d_topic;
    public static final int d_topic2 = R.drawable.d_topic2;
    public static final int selector_tag = R.drawable.selector_tag;
    public static final int stroke1_ff9a09_solid_ffeacb = R.drawable.stroke1_ff9a09_solid_ffeacb;
    public static final int stroke1_ff9a09_solid_fff = R.drawable.stroke1_ff9a09_solid_fff;
}
