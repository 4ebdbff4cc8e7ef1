package resource;

import com.drarovan.hhome.R;

/**
 * The raw resources that the code names through this class, as aapt numbers them.
 */
public final class RawIds {
    private RawIds() {
    }

    public static final int json_file_transfer = R.raw.json_file_transfer;
}
