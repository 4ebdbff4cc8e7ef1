package layoutres;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int activity_web_view = R.layout.activity_web_view;
}
