package com.drarovan.hhome

import com.alibaba.android.arouter.launcher.ARouter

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
