package com.velritor.commonlibrary.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The bitmap as JPEG bytes of at most maxKb kilobytes where a quality of 10 or more allows it: the
 * quality starts at 100 and drops by 10 until the bytes fit.
 */
fun Bitmap.compressToSize(maxKb: Int): ByteArray {
    var quality = 100
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, quality, out)
    while (out.size() > maxKb * 1024 && quality > 10) {
        quality -= 10
        out.reset()
        compress(Bitmap.CompressFormat.JPEG, quality, out)
    }
    return out.toByteArray()
}
