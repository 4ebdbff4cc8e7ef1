package com.drarovan.hhome.utils

object StringUtils {
    /** The text with its middle hidden: a mobile 13800138000 shows as 138****8000. */
    fun fuzzyString(text: String?): String {
        if (text == null || text.length < 7) return text ?: ""
        return text.substring(0, 3) + "****" + text.substring(text.length - 4)
    }
}
