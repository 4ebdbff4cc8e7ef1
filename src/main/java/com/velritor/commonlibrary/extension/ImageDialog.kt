package com.velritor.commonlibrary.extension

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import app.adapter.ImageUtils
import com.velritor.commonlibrary.utils.MediaPickerUtils

/**
 * Shows the picture at [url] large; the dialog's edit button closes it and runs [onEdit].
 */
fun showImageDialog(activity: Activity, url: String?, onEdit: () -> Unit) {
    val image = ImageView(activity)
    image.adjustViewBounds = true
    ImageUtils.loadImage(image, url)
    AlertDialog.Builder(activity)
        .setView(image)
        .setPositiveButton("编辑") { dialog, _ ->
            dialog.dismiss()
            onEdit()
        }
        .show()
}

/**
 * The avatar's choices: view the picture at [path], or pick a new one from the album (its result
 * goes to [launcher]).
 */
fun showHeadImageDialog(activity: AppCompatActivity, launcher: ActivityResultLauncher<Intent>, path: String?) {
    AlertDialog.Builder(activity)
        .setItems(arrayOf("查看头像", "从相册选择")) { _, which ->
            if (which == 0) {
                MediaPickerUtils.previewSingleImage(path, activity)
            } else {
                MediaPickerUtils.checkPermissionsThenPick(activity, launcher, 1)
            }
        }
        .show()
}
