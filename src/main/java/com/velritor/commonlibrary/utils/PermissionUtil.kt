/*
 * Requests storage, location and phone-state permissions in two stages. The first stage is a
 * PermissionHelper request under code 1001, and its callback then starts an XXPermissions request
 * for a matching set. The basic and storage paths are parallel copies. They differ only in the
 * permissions asked and in whether the caller's action takes a code. Each callback keeps the
 * activity and action for the second stage, and the XXPermissions listener calls the action only
 * when every requested permission is granted; every other outcome ends in a toast.
 */
package com.velritor.commonlibrary.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import app.common.ToastUtils2

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionUtil {
    // 请求基础权限
    fun requestBasicPermissions(activity: AppCompatActivity, action: (code: Int) -> Unit) {
        val permissionHelper = PermissionHelper(
            activity,
            BasicPermissionCallback(activity, action)
        )
        val permissions = arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            READ_PHONE_STATE,
        )
        // The helper's result is not inspected here: the callback starts the XXPermissions stage
        // from both onPermissionResult and onCancelled, so the second stage follows either way.
        permissionHelper.requestPermissions(permissions, 1001)
    }

    // 请求读写权限
    fun requestStoragePermissions(activity: AppCompatActivity, action: () -> Unit) {
        val permissionHelper = PermissionHelper(
            activity,
            StoragePermissionCallback(activity, action)
        )
        val permissions = arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
        )
        // Reuses request code 1001 from the basic request; StoragePermissionCallback never reads
        // requestCode.
        permissionHelper.requestPermissions(permissions, 1001)
    }

    private class BasicPermissionCallback(
        private val activity: AppCompatActivity,
        private val action: (code: Int) -> Unit
    ) : ResultCallback {
        override fun onPermissionResult(permissions: Array<out String>, requestCode: Int) {
            requestBasicPermissionsInternal(activity, action)
        }

        /**
         * A denied list reported here starts no further request and calls no action.
         */
        override fun onSelected(deniedPermissions: MutableList<String>) {
        }

        override fun onCancelled() {
            requestBasicPermissionsInternal(activity, action)
        }
    }

    private class StoragePermissionCallback(
        private val activity: AppCompatActivity,
        private val action: () -> Unit
    ) : ResultCallback {
        override fun onPermissionResult(permissions: Array<out String>, requestCode: Int) {
            requestStoragePermissionsInternal(activity, action)
        }

        override fun onSelected(deniedPermissions: MutableList<String>) {
        }

        override fun onCancelled() {
            requestStoragePermissionsInternal(activity, action)
        }
    }

    private fun requestBasicPermissionsInternal(
        activity: Activity,
        action: (code: Int) -> Unit
    ) {
        // Asks for the storage group in place of the two separate storage permissions used in the
        // first stage, plus the same location and phone-state permissions.
        XXPermissions.with(activity)
            .permission(Permission.Group.STORAGE)
            .permission(ACCESS_FINE_LOCATION)
            .permission(ACCESS_COARSE_LOCATION)
            .permission(READ_PHONE_STATE)
            .request(BasicPermissionListener(action, activity))
    }

    private fun requestStoragePermissionsInternal(
        activity: Activity,
        action: () -> Unit
    ) {
        XXPermissions.with(activity)
            .permission(Permission.Group.STORAGE)
            .request(StoragePermissionListener(action, activity))
    }

    private class BasicPermissionListener(
        private val action: (code: Int) -> Unit,
        private val activity: Activity
    ) : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // all is true only when every requested permission was granted; on a partial grant a
            // toast is shown and action is skipped, so the caller is not told which ones were
            // granted.
            if (!all) {
                ToastUtils2.showResult("获取部分权限成功，但部分权限未正常授予", false)
                return
            }
            // The code handed to the caller is always 1.
            action(1)
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            // never marks a permanent denial: the toast is followed by opening the system
            // permission page for the denied list; otherwise only a failure toast appears, and
            // action runs in neither branch.
            if (never) {
                ToastUtils2.showResult("被永久拒绝授权，请手动授予权限", false)
                //如果是被永久拒绝就跳转到应用权限系统设置页面
                XXPermissions.startPermissionActivity(activity, permissions)
            } else {
                ToastUtils2.showResult("获取权限失败", false)
            }
        }
    }

    private class StoragePermissionListener(
        private val action: () -> Unit,
        private val activity: Activity
    ) : OnPermissionCallback {
        /**
         * Same grant and deny handling as BasicPermissionListener, except that action takes no
         * argument.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            if (!all) {
                ToastUtils2.showResult("获取部分权限成功，但部分权限未正常授予", false)
                return
            }
            action()
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            if (never) {
                ToastUtils2.showResult("被永久拒绝授权，请手动授予权限", false)
                //如果是被永久拒绝就跳转到应用权限系统设置页面
                XXPermissions.startPermissionActivity(activity, permissions)
            } else {
                ToastUtils2.showResult("获取权限失败", false)
            }
        }
    }
}
