// Stand-in for JetpackMvvm's appContext: the running Application, read from the framework on each access.
package me.hgj.jetpackmvvm.base

import android.app.Application

private val currentApplication by lazy {
    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
}

/**
 * The process's Application. It is looked up every time rather than stored, so it is always the
 * one the framework runs now (a test environment may make a new one per test).
 */
val appContext: Application
    get() = currentApplication.invoke(null) as Application?
        ?: throw IllegalStateException("appContext read before the Application was created")
