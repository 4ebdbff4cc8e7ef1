package com.velritor.commonlibrary.utils;

import java.util.List;

/**
 * The answer of PermissionHelper's explanation dialog: allowed (the permissions to request),
 * declined (the permissions turned down), or nothing to ask.
 */
public interface ResultCallback {
    void onPermissionResult(String[] permissions, int requestCode);

    void onSelected(List<String> deniedPermissions);

    void onCancelled();
}
