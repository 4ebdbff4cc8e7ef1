// Stand-in for XXPermissions' OnPermissionCallback: the result of one permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that were granted
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions that were denied
     * @param never       whether one of them is denied for good, so only the app's settings
     *                    page can grant it
     */
    void onDenied(List<String> permissions, boolean never);
}
