package com.drarovan.hhome.utils

import android.app.Activity

/**
 * Screens registered under a key; posting the key closes them all (e.g. every sign-in screen
 * once signed in, or every screen of the app on leaving it).
 */
object EventBus {
    private val activities = HashMap<String, MutableList<Activity>>()

    fun register(key: String, activity: Activity) {
        activities.getOrPut(key) { ArrayList() }.add(activity)
    }

    fun unregister(key: String, activity: Activity) {
        activities[key]?.remove(activity)
    }

    fun post(key: String) {
        activities[key]?.toList()?.forEach { it.finish() }
    }
}
