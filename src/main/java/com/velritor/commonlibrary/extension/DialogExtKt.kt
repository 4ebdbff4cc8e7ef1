/*
 * Helpers that build and show the app's dialogs in a single call: message dialogs that report the
 * chosen button, bottom menus that pass the tapped value to a lambda, photo menus built on those,
 * and task operation menus. Menus are lists of BottomMenuItem, each holding a label and an integer
 * code. buildOperationMenu decides which codes a task's menu holds, and getTaskMenuList and
 * buildActionOptions feed it different inputs. The message helpers call show() before setting
 * texts, so the dialog's views exist when hideGroup runs.
 */
@file:JvmName("DialogExtKt")

package com.velritor.commonlibrary.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.velritor.commonlibrary.dialog.BottomMenuDialog
import com.velritor.commonlibrary.dialog.BottomMenuDialog2
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import app.callback.ConfirmCallback
import app.listener.OnMenuActionListener

/**
 * Builds a one-item menu whose entry has code 2.
 */
fun singleMenuItems(title:String):ArrayList<BottomMenuItem>{
     val listString = arrayListOf<BottomMenuItem>()
    listString.add(BottomMenuItem(title,2))
    return listString
}
fun messageDialogShow(
    context: Context,
    title: CharSequence,
    tvCancel: String = "取消",
    tvConfirm: String = "确定",
    singleBtn:Boolean=false,
    action: () -> Unit = {},
) {
    val dialog = MessageDialog(context)
    dialog.setOnDialogClickListener(object : ConfirmCallback{
        override fun cancel() {

        }
        override fun confirm() {
            action.invoke()
        }

    })
    dialog.show()
    dialog.setTitleText(title)
    dialog.setCancelText(tvCancel)
    dialog.setConfirmText(tvConfirm)
    // hideGroup needs the views created in onCreate, so it must stay after show().
    if(singleBtn){
        dialog.hideGroup()
    }
}
fun messageDialogShow2(
    context: Context,
    title: CharSequence,
    tvCancel: String = "取消",
    tvConfirm: String = "确定",
    singleBtn:Boolean=false,
    action: (Int) -> Unit = {},
) {
    val dialog = MessageDialog(context)

    dialog.setOnDialogClickListener(object : ConfirmCallback{
        // The action receives 1 for cancel and 2 for confirm.
        override fun cancel() {
            action.invoke(1)
        }
        override fun confirm() {
            action.invoke(2)
        }

    })
    dialog.show()
    dialog.setTitleText(title)
    dialog.setCancelText(tvCancel)
    dialog.setConfirmText(tvConfirm)
    if(singleBtn){
        dialog.hideGroup()
    }
}

/**
 * The action receives whatever position value BottomMenuDialog reports, and onDismiss is ignored.
 */
fun showBottomMenu(context: Context, listString: ArrayList<BottomMenuItem>, action: (Int) -> Unit) {
    val dialog = BottomMenuDialog(context)
    dialog.setOnItemClickListener(object : OnMenuActionListener {
        override fun onItemClick(position: Int) {
            action.invoke(position)
        }

        override fun onDismiss() {

        }

    })
    dialog.showList(listString)
}
fun showBottomMenu2(context: Context, listString: ArrayList<BottomMenuItem>, action: (Int) -> Unit) {
    val dialog = BottomMenuDialog2(context)
    dialog.setOnItemClickListener(object : OnMenuActionListener {
        override fun onItemClick(position: Int) {
            action.invoke(position)
        }

        override fun onDismiss() {

        }

    })
    dialog.showList(listString)
}

fun showPhotoDialog(
    activity: AppCompatActivity,
    launcherResult: ActivityResultLauncher<Intent>,
    profileUrl: String?
) {
    val listString = arrayListOf<BottomMenuItem>()
    listString.add(BottomMenuItem("相册", 1))
    listString.add(BottomMenuItem("拍照", 2))
    listString.add(BottomMenuItem("查看", 3))
    showBottomMenu(activity, listString) {
        // This branches on 1, 2 and 3, the same numbers given as the items' codes. Both the
        // gallery pick and the camera pick request cropping.
        when (it) {
            1 -> {
                MediaPickerUtils
                    .checkPermissionsThenPick(activity, launcherResult, 1, crop = true)

            }

            2 -> {
                MediaPickerUtils
                    .checkPermissionsThenPick(activity, launcherResult, 1, isCamera = true, crop = true)
            }

            3 -> {
                MediaPickerUtils.previewSingleImage(profileUrl, activity)
            }
        }
    }
}


fun showPhotoDialog2(activity: Activity, profileUrl: String?, action: () -> Unit) {
    val listString = arrayListOf<BottomMenuItem>()
    listString.add(BottomMenuItem("查看头像", 1))
    listString.add(BottomMenuItem("编辑信息", 2))
    showBottomMenu2(activity, listString) {
        // Branch 1 previews profileUrl, and branch 2 hands control to the caller's action.
        when (it) {
            1 -> {
                MediaPickerUtils.previewSingleImage(profileUrl, activity)
            }

            2 -> action.invoke()

        }
    }
}


/**
 * The class task list's menu of a task: [buildOperationMenu] with the user's role in the class, the
 * stored admin flag (1 for a class admin, who may also make the task's diary, code 4).
 */
fun getTaskMenuList(type: Int, status: Int, isMe: Boolean, cooperationStatus: Int? = null) =
    buildOperationMenu(type, status, isMe, AppKvStore.getAdmin(), cooperationStatus)

/**
 * A task's menu on its details screen: [buildOperationMenu] for the task's type, status, whether the
 * user made it and its cooperation status ([balance]); no admin item, the screen has no code 4.
 */
fun buildActionOptions(types: Int, status: Int, isMe: Boolean, balance: Int? = null) =
    buildOperationMenu(types, status, isMe, singlePerson = balance)

/**
 * Items are added in a fixed order: code 4 when role is 1, then edit (1), end (3) and delete (2).
 * ltId 1 picks the practice wording, and any other value picks the cooperation wording. Status 2
 * gives neither an edit nor an end item. Status 1 gives no edit item, and an end item only when
 * singlePerson is null. Any other status gives both. Example: ltId 1, status 0, isTeacher true and
 * role 0 yield edit, end and delete with codes 1, 3 and 2; status 1 with singlePerson 5 yields
 * only delete.
 */
fun buildOperationMenu(
    ltId: Int,
    statsDolows: Int,
    isTeacher: Boolean = false,
    role: Int = 0,
    singlePerson:Int?=null
): ArrayList<BottomMenuItem> {
    val list = arrayListOf<BottomMenuItem>()

    if (role == 1) {
        list.add(BottomMenuItem("手动生成", 4))
    }

    ///修改
    if (statsDolows != 2 && statsDolows != 1) {///对模板状态做出判断
        list.add(
            if (ltId == 1) BottomMenuItem("修改练习内容", 1) else BottomMenuItem(
                "修改协作内容",
                1
            )
        )
    }
    ///结束
    if (statsDolows != 2) {
        if (statsDolows == 1) {
            if (singlePerson == null) {
                list.add(
                    if (ltId == 1) BottomMenuItem("结束练习",   3) else BottomMenuItem(
                        "结束协作",
                        3
                    )
                )
            }
        } else {
            list.add(
                if (ltId == 1) BottomMenuItem("结束练习",   3) else BottomMenuItem(
                    "结束协作",
                    3
                )
            )
        }
    }
    ///删除
    if (isTeacher) {
        list.add(BottomMenuItem("删除", 2))
    }
    return list
}
