package com.drarovan.hhome.utils

import android.content.Context

object BundleAssetReader {
    /** The text of an asset file. */
    fun readAsset(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
