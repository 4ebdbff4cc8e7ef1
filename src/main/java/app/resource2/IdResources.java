package app.resource2;

import com.drarovan.hhome.R;

/**
 * The id resources that the code names through this class, as aapt numbers them.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int loading_tips = R.id.loading_tips;
}
