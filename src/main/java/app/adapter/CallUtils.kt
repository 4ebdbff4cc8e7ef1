/*
 * Collects three unrelated helpers that share no state: a phone-call launcher gated by a runtime
 * permission request, a reader of a process's name from the proc filesystem, and a null-aware list
 * emptiness check. callPhone asks XXPermissions for CALL_PHONE and builds and starts the intent
 * only inside the callback where every permission was granted; the denial paths show toasts
 * instead. getProcessName reads the first line of /proc/<pid>/cmdline and trims it, or returns
 * null when reading fails.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.common.ToastUtils2
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object CallUtils {


    /**
     * type 1 places the call at once with ACTION_CALL; any other value, such as 0 or 2, opens the
     * dialer with the number filled in through ACTION_DIAL.
     */
    fun callPhone(activity: Activity, phoneNum: String, type: Int) {
        XXPermissions.with(activity)
            .permission(Permission.CALL_PHONE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // all is false when only part of the request was granted; that branch shows a
                    // toast and starts nothing.
                    if (all) {
                        val intent: Intent
                        if (type == 1) {
                            intent = Intent(Intent.ACTION_CALL)
                        } else {
                            intent = Intent(Intent.ACTION_DIAL)
                        }
                        // The number is put into the tel: URI as given, without escaping.
                        val data: Uri = Uri.parse("tel:$phoneNum")
                        intent.data = data
                        activity.startActivity(intent)
                    } else {
                        ToastUtils2.showResult("获取部分权限成功，但部分权限未正常授予", false)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // never marks a permanent denial; the app's permission settings screen is then
                    // opened so the user can grant it by hand.
                    if (never) {
                        ToastUtils2.showResult("被永久拒绝授权，请手动授予权限", false)
                        XXPermissions.startPermissionActivity(activity, permissions)
                    } else {
                        ToastUtils2.showResult("获取权限失败", false)
                    }
                }
            })
    }


    /**
     * Returns null when the file can't be opened or read, or when it is empty, because readLine
     * then gives null and the trim step is skipped.
     */
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            // Any Throwable is caught here, so after the finally block the method falls through to
            // return null.
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    /**
     * True only for a non-null list with at least one element.
     */
    fun isNotEmpty(list: List<*>?): Boolean {
        return list != null && list.isNotEmpty()
    }

}
