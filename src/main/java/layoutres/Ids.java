package layoutres;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class Ids {
    private Ids() {
    }

    public static final int iv_back = R.id.iv_back;
    public static final int tv_issue = R.id.tv_issue;
}
