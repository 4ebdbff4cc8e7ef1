package res;

import com.drarovan.hhome.R;

/**
 * The dimen resources that the code names through this class, as aapt numbers them.
 */
public final class DimenRes {
    private DimenRes() {
    }

}
