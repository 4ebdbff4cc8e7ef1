package com.drarovan.hhome.utils

import android.view.View

object ContentViewHelper {
    /** The page takes the taps on its blank areas, so they do not reach what lies under it. */
    fun attach(content: View) {
        content.isClickable = true
    }
}
