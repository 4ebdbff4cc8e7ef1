package layoutres;

import com.drarovan.hhome.R;

/**
 * The drawable resources that the code names through this class, as aapt numbers them.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int ic_more = R.drawable.ic_more;
}
