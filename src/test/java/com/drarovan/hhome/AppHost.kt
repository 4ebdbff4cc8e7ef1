package com.drarovan.hhome

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.ui.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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

/** Runs the main looper, its clock moving on, until [done] holds while requests finish on their own threads; at most 10 s. */
fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
}

/** Signs [phone] in on the login screen with the SMS code the server sent, as a new user would. */
fun loginBySmsCode(server: BackendServer, phone: String) {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(com.velritor.main.IdRes.edit_phone).setText(phone)
    login.findViewById<TextView>(com.velritor.main.IdRes.tv_send).performClick()
    await { server.lastCode(phone) != null }
    login.findViewById<EditText>(com.velritor.main.IdRes.edit_code).setText(server.lastCode(phone))
    login.findViewById<CheckBox>(com.velritor.main.IdRes.check_box).isChecked = true
    login.findViewById<TextView>(com.velritor.main.IdRes.btn_login).performClick()
    await { AppKvStore.getChildItem() != null }
    // The main screen login opened is not looked at here.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
}
