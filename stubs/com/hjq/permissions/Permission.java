// Stand-in for XXPermissions' Permission: names of the permissions the app requests.
package com.hjq.permissions;

import android.Manifest;

/**
 * Only these names exist here; XXPermissions defines many more.
 */
public final class Permission {

    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        private Group() {
        }
    }
}
