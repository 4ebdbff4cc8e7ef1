package app.common;

import android.content.Context;

/**
 * Whether images load through the newer path (default avatar for an empty URL, centre crop, full
 * disk cache); kept in the app's preferences, on unless switched off there.
 */
public final class ImageLoadSwitch {

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("image_load", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }
}
