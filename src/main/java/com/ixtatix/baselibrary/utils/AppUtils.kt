/*
 * Tracks the process's Application and its activities through lifecycle callbacks that init
 * registers. Creating or resuming an activity moves it to the end of the list and destroying it
 * removes it, so the last entry that is not finishing is the one most recently created or resumed.
 * init has to run before getApp, which throws otherwise, and before any activity is recorded.
 */
package com.ixtatix.baselibrary.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Holds the Application and the activities that are alive, newest last, as the lifecycle
 * callbacks report them.
 */
object AppUtils {
    private var app: Application? = null
    private val activities = mutableListOf<Activity>()

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Removing first keeps each activity in the list once, even if its creation is
            // reported twice.
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // The resumed activity becomes the top one.
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    @JvmStatic
    fun init(application: Application) {
        // A repeated init with the same Application stops here, so the callbacks are not
        // registered on it twice. A new Application takes the callbacks over and starts with an
        // empty list.
        if (app === application) return
        app?.unregisterActivityLifecycleCallbacks(callbacks)
        app = application
        activities.clear()
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun getApp(): Application = app ?: throw IllegalStateException("AppUtils.init was not called")

    @JvmStatic
    fun getActivityList(): List<Activity> = activities.toList()

    /** The newest activity that is not finishing; throws when none is alive. */
    @JvmStatic
    fun currentActivity(): Activity = activities.last { !it.isFinishing }

    @JvmStatic
    fun getTopActivityOrApp(): Context = activities.lastOrNull { !it.isFinishing } ?: getApp()
}
