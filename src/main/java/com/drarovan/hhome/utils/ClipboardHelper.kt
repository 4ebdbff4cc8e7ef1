package com.drarovan.hhome.utils

object ClipboardHelper {
    /** A mainland mobile number in groups of 3, 4 and 4 digits (13800138000 → 138 0013 8000); other text as it is. */
    fun formatMobile(mobile: String?): String {
        if (mobile == null || mobile.length != 11) return mobile ?: ""
        return "${mobile.substring(0, 3)} ${mobile.substring(3, 7)} ${mobile.substring(7)}"
    }
}
