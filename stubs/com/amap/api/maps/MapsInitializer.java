// Stand-in for AMap's MapsInitializer: records the user's privacy consent, which the map needs before it locates the device.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    /** Whether the privacy terms were shown (isContains) and shown as a dialog (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Both calls were made with true. */
    static boolean consented() {
        return privacyShown && privacyAgreed;
    }
}
