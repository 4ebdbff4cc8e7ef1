package com.velritor.commonlibrary.extension

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.adapter.ImageUtils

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
