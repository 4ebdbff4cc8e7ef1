package com.drarovan.hhome.utils

import android.content.Context
import com.ixtatix.baselibrary.utils.AppUtils
import java.io.File

object BundleAssetReader {
    /** The text of an asset file. */
    fun readAsset(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }

    /** Where a download of a family's archive file is kept: per user and family, in the file's folder path (made if missing). */
    fun getFilePath(userId: String, familyId: String, filePath: String?, fileName: String): String {
        val dir = File(AppUtils.getApp().getExternalFilesDir(null), "download/$userId/$familyId/${filePath ?: ""}")
        dir.mkdirs()
        return File(dir, fileName).path
    }
}
