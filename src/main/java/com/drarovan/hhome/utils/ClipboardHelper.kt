package com.drarovan.hhome.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    fun copy(context: Context, text: String?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** A mainland mobile number in groups of 3, 4 and 4 digits (13800138000 → 138 0013 8000); other text as it is. */
    fun formatMobile(mobile: String?): String {
        if (mobile == null || mobile.length != 11) return mobile ?: ""
        return "${mobile.substring(0, 3)} ${mobile.substring(3, 7)} ${mobile.substring(7)}"
    }
}
