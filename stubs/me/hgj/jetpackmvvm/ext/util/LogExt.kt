// Stand-in for JetpackMvvm's log helper: writes a string to the error log.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

fun String.loge(tag: String = "mvvm") {
    Log.e(tag, this)
}
