/*
 * Tells whether a Context still belongs to a live Activity. Anything that is not an Activity, and
 * is not a wrapper whose direct base is one, counts as alive.
 */
package com.velritor.commonlibrary.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean {
        // Only one wrapper level is unwrapped, so a wrapper around another wrapper around an
        // Activity is treated as alive.
        val activity = if (context is Activity) {
            context
        } else if (context is ContextWrapper && (context as ContextWrapper).baseContext is Activity) {
            (context as ContextWrapper).baseContext as Activity
        } else {
            // 如果不是Activity，默认认为是有效的（比如Application）
            return true
        }
        return !isFinishedOrDestroyed(activity)
    }

    fun isFinishedOrDestroyed(activity: Activity?): Boolean {
        // A null activity counts as finished or destroyed.
        return if (activity == null) {
            true
        } else {
            // activity.isFinishing: 用户主动关闭或调用finish()
            // activity.isDestroyed: Activity 已被销毁
            activity.isFinishing || activity.isDestroyed
        }
    }
}
