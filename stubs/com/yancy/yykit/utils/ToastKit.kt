// Stand-in for yykit's toast helper (com.yancy.yykit, served by no registry): Android toasts on the app's context.
package com.yancy.yykit.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.ixtatix.baselibrary.utils.AppUtils

object ToastKit {
    fun show(text: CharSequence?) {
        Toast.makeText(AppUtils.getApp(), text, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes text: Int) {
        show(AppUtils.getApp().getString(text))
    }
}
