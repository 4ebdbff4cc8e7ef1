/*
 * True only on the thread running the main Looper; Java calls it via ThreadUtils.
 */
@file:JvmName("ThreadUtils")

package app.common

import android.os.Looper

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}
