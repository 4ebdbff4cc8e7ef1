package app.layoutres;

import com.drarovan.hhome.R;

/**
 * The string resources that the code names through this class, as aapt numbers them.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int picture_jurisdiction = R.string.picture_jurisdiction;
    public static final int picture_preview_image_num = R.string.picture_preview_image_num;
    public static final int picture_prompt = R.string.picture_prompt;
    public static final int picture_prompt_content = R.string.picture_prompt_content;
    public static final int picture_save_error = R.string.picture_save_error;
    public static final int picture_save_success = R.string.picture_save_success;
}
