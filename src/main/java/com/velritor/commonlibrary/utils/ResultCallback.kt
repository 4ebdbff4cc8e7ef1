package com.velritor.commonlibrary.utils

/**
 * How a permission explanation dialog ends: the user allowed the request (with the permissions
 * and request code asked for), declined it (with the permissions declined), or there was nothing
 * left to ask.
 */
interface ResultCallback {
    fun onPermissionResult(permissions: Array<String>, requestCode: Int)

    fun onSelected(deniedPermissions: List<String>)

    fun onCancelled()
}
