package com.drarovan.hhome.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The file a shared or opened uri (file: or content:) stands for. */
object UriUtils {

    /** The file itself for a file: uri; for a content: uri a copy of its bytes in the cache, under its name. Null when unreadable. */
    fun getFileFromUri(context: Context, uri: Uri): File? = when (uri.scheme) {
        "file" -> uri.path?.let { File(it) }?.takeIf { it.exists() }
        "content" -> try {
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "file"
            context.contentResolver.openInputStream(uri)?.use { input ->
                File(context.cacheDir, File(name).name).also { file -> file.outputStream().use { input.copyTo(it) } }
            }
        } catch (e: Exception) {
            null
        }
        else -> null
    }

    /** The path of a file: uri, or the file path a content: uri's provider gives (its _data column). */
    fun getPathFromUri(context: Context, uri: Uri): String? = when (uri.scheme) {
        "file" -> uri.path
        "content" -> try {
            context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
        else -> null
    }
}
