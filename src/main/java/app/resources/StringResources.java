package app.resources;

import com.drarovan.hhome.R;

/**
 * The string resources that the code names through this class, as aapt numbers them.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int privacy_policy = R.string.privacy_policy;
    public static final int service_agreement = R.string.service_agreement;
}
