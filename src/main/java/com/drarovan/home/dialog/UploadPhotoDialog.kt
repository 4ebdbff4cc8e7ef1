/*
 * A full-screen transparent dialog that closes when the user taps the close icon or the button, or
 * touches anywhere on its window. All setup happens in init: the layout, then the window size,
 * then the listeners.
 */
package com.drarovan.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.drarovan.home.R
import dialog.TransparentDialog
import me.hgj.jetpackmvvm.ext.util.getScreenHeight

@SuppressLint("ClickableViewAccessibility")
class UploadPhotoDialog(context: Context) : TransparentDialog(context) {
    init {
        setContentView(R.layout.dialog_upload_photo)

        // The changed attributes are assigned back to the window so the new size applies; if there
        // is no window, the step does nothing.
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = context.getScreenHeight()
        }

        findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatButton>(R.id.bt)?.setOnClickListener {
            dismiss()
        }
        // Any touch on the window closes the dialog
        window?.decorView?.apply {
            setOnTouchListener { _, _ ->
                dismiss()
                // Returning true marks the touch as handled; dismissal happens on the first touch
                // event the listener receives.
                true
            }
        }
    }
}
