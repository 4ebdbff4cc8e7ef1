/*
 * Works out which requested runtime permissions are still missing, explains them in a
 * non-cancelable custom dialog and reports the user's button choice through ResultCallback.
 * requestPermissions drops granted permissions and picks a layout by how many remain. One
 * permission gets title, purpose and explanation from permissionInfoMap, while several get a list
 * of short lines from getPermissionDescription. In both dialogs Cancel reports the shown
 * permissions to onSelected, and Allow passes them with the request code to onPermissionResult.
 */
package com.velritor.commonlibrary.utils

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.TextView
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.layoutres.BaseViewIds
import app.layoutres.IdRes

/**
 * The activity serves permission checks and dialog inflation, and the callback receives every
 * outcome; permissionInfoMap, though declared last, is initialised during construction, before any
 * method here can run.
 */
class PermissionHelper(
    private val activity: AppCompatActivity,
    private val callback: ResultCallback
) {
    companion object

    /**
     * 获取权限的描述
     */
    private fun getPermissionDescription(permission: String): String {
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> "位置权限：用于定位服务"
            Manifest.permission.READ_EXTERNAL_STORAGE -> "读取存储权限：用于选择图片和文件"
            Manifest.permission.CALL_PHONE -> "拨打电话权限：用于直接联系客服"
            Manifest.permission.CAMERA -> "相机权限：用于拍照和扫描"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "写入存储权限：用于保存文件和照片"
            Manifest.permission.RECORD_AUDIO -> "麦克风权限：用于语音功能"
            Manifest.permission.READ_CONTACTS -> "通讯录权限：用于查找好友"
            else -> permission // 默认返回权限名称
        }
    }


    /**
     * 检查并请求权限
     * @param permissions 权限数组
     * @param requestCode 请求码
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // Keeps only permissions not yet granted; for example [CAMERA, RECORD_AUDIO] with CAMERA
        // already granted leaves [RECORD_AUDIO], which then takes the single-permission dialog.
        val result = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
        }
        // An empty input array, or one whose permissions are all granted, ends here with
        // onCancelled and shows no dialog.
        if (result.isEmpty()) {
            callback.onCancelled()
            return
        }
        // 检查是否有权限被拒绝并且应该显示说明
        for (per in result) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, per)) {
                break
            }
        }
        // 处理单个或多个权限请求
        requestPermissionsOrShowDialog(result.toTypedArray(), requestCode)

    }

    //显示权限申请ui
    private fun requestPermissionsOrShowDialog(permissions: Array<String>, requestCode: Int) {
        if (permissions.size == 1) {
            // 单个权限的处理逻辑
            showPermissionDialog(permissions[0], requestCode)
        } else {
            // 处理多个权限的逻辑
            showMultiplePermissionsDialog(permissions, requestCode)
        }
    }


    /**
     * 显示单个权限的对话框
     */
    private fun showPermissionDialog(permission: String, requestCode: Int) {
        // A permission with no entry in permissionInfoMap falls back to its generic description.
        val permissionInfo = permissionInfoMap[permission]
            ?: PermissionInfo(getPermissionDescription(permission), getPermissionDescription(permission), "")

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val dialogView = LayoutInflater.from(activity).inflate(BaseViewIds.permission_dialog_layout, null)

        // 设置权限标题和描述
        dialogView.findViewById<TextView>(IdRes.permission_title).text = permissionInfo.title
        // A permission absent from permissionInfoMap shows the same getPermissionDescription text
        // in both the title and purpose views.
        dialogView.findViewById<TextView>(IdRes.permission_purpose).text = permissionInfo.purpose
        dialogView.findViewById<TextView>(IdRes.detailed_explanation).text = permissionInfo.explanation

        // setCancelable(false) blocks back-press and outside-touch dismissal, so the dialog closes
        // only through its two buttons, each firing exactly one callback.
        val dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // 设置按钮事件
        dialogView.findViewById<Button>(IdRes.btn_cancel).setOnClickListener {
            // Dismissing before the callback runs means a callback that opens another dialog does
            // not stack it on this one.
            dialog.dismiss()
            callback.onSelected(listOf(permission))
        }

        dialogView.findViewById<Button>(IdRes.btn_allow).setOnClickListener {
            dialog.dismiss()
            // Allow wraps the permission in a one-element array and passes the original request
            // code through.
            callback.onPermissionResult(arrayOf(permission), requestCode)
        }

        dialog.show()
    }

    /**
     * 显示多个权限的对话框
     */
    private fun showMultiplePermissionsDialog(permissions: Array<String>, requestCode: Int) {
        val dialogView = LayoutInflater.from(activity).inflate(BaseViewIds.multiple_permissions_dialog_layout, null)

        val titleTextView = dialogView.findViewById<TextView>(IdRes.permissions_title)
        val descriptionTextView = dialogView.findViewById<TextView>(IdRes.permissions_description)
        val detailsTextView = dialogView.findViewById<TextView>(IdRes.permissions_details)

        titleTextView.text = "需要多个权限"
        descriptionTextView.text = "为了正常使用应用功能，请允许以下权限："

        // One description per line; for CAMERA and RECORD_AUDIO the details show the camera line,
        // then the microphone line.
        val permissionsText = permissions.joinToString("\n") {
            getPermissionDescription(it) // 使用逻辑来获取权限描述
        }

        detailsTextView.text = permissionsText // 设置权限详情

        val dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        dialogView.findViewById<Button>(IdRes.btn_cancel_multiple).setOnClickListener {
            dialog.dismiss()
            // Cancel reports every permission listed in the dialog.
            callback.onSelected(permissions.toList())
        }

        dialogView.findViewById<Button>(IdRes.btn_allow_multiple).setOnClickListener {
            dialog.dismiss()
            // The request code is passed through unchanged so the caller can match the result.
            callback.onPermissionResult(permissions, requestCode)
        }

        dialog.show()
    }


    // 权限信息数据类
    data class PermissionInfo(
        val title: String,
        val purpose: String,
        val explanation: String
    )

    // 获取权限消息的映射
    private val permissionInfoMap: Map<String, PermissionInfo> = mapOf(
        Manifest.permission.CAMERA to PermissionInfo(
            "相机权限",
            "允许此应用使用相机拍摄照片，以便您上传个人头像或扫描二维码。",
            "我们承诺不会在后台运行时使用此权限，仅在您主动操作时才会调用相机功能。您的隐私数据不会被上传到服务器。"
        ),
        Manifest.permission.READ_EXTERNAL_STORAGE to PermissionInfo(
            "存储权限",
            "允许此应用读取您的存储空间，以便您选择图片或文件进行上传。",
            "我们仅在您主动选择文件时访问存储空间，不会扫描或收集您的私人文件。"
        ),
        Manifest.permission.WRITE_EXTERNAL_STORAGE to PermissionInfo(
            "存储权限",
            "允许此应用写入您的存储空间，以便保存下载的文件或拍摄的照片。",
            "我们仅在您主动保存内容时写入存储空间，不会随意写入文件。"
        ),
        Manifest.permission.READ_CONTACTS to PermissionInfo(
            "通讯录权限",
            "允许此应用读取您的通讯录信息，以便快速添加联系人或查找好友。",
            "我们仅会在您明确操作时访问通讯录，不会上传您的联系人数据。"
        ),
        Manifest.permission.CALL_PHONE to PermissionInfo(
            "拨打电话权限",
            "允许此应用直接拨打电话号码，以便您一键联系客服。",
            "我们仅在您点击拨打按钮时才会发起呼叫，不会自动拨打电话。"
        ),
        Manifest.permission.ACCESS_FINE_LOCATION to PermissionInfo(
            "位置权限",
            "允许此应用获取您的精确位置，以便为您提供附近的位置。",
            "位置信息仅用于服务匹配，不会存储或分享您的位置数据。"
        ),
        Manifest.permission.RECORD_AUDIO to PermissionInfo(
            "麦克风权限",
            "允许此应用使用麦克风录音，以便您发送语音消息或进行语音搜索。",
            "我们仅在您主动使用语音功能时录音，录音内容不会上传到服务器。"
        )
    )
}
