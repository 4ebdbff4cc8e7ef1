package com.drarovan.hhome

import androidx.startup.InitializationProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric

/**
 * Android creates the manifest's content providers as the app starts; Robolectric does not, so
 * the tests and the start command start the one the manifest declares (androidx.startup's, which
 * runs the app's initializers).
 */
fun startProviders() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.drarovan.hhome.androidx-startup")
}

/**
 * Robolectric keeps one class loader for many tests but makes a new Application for each, so a
 * router started by an earlier test would still hold that test's Application. Marking the router
 * not started lets the next Application start it again.
 */
fun resetRouter() {
    for (type in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
        type.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}
