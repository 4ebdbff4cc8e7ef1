// Stand-in for JetpackMvvm's FileTool: file sizes written for people.
package me.hgj.jetpackmvvm.ext.download

import java.util.Locale

object FileTool {
    private const val KB = 1024.0

    /** [bytes] in KB, or in MB or GB once it reaches one of those, with two decimals, e.g. 1536 gives "1.50KB". */
    fun bytes2kb(bytes: Long): String {
        val kb = bytes / KB
        return when {
            kb >= KB * KB -> String.format(Locale.US, "%.2fGB", kb / KB / KB)
            kb >= KB -> String.format(Locale.US, "%.2fMB", kb / KB)
            else -> String.format(Locale.US, "%.2fKB", kb)
        }
    }
}
