package com.drarovan.hhome

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.IdRes
import com.velritor.main.ui.activity.LoginActivity
import app.route.RouterNavigator
import backend.BackendServer
import com.velritor.main.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * README's start command: the app as Android starts it, with its server's stand-in on this
 * machine; then the screen of -Droute=<path>, if given (outside /main/, after signing in as a
 * new user on the login screen), or the activity of -Dscreen=<activity class> started by explicit
 * intent. Prints the visible text of the screen that
 * shows and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private var top: Activity? = null

    /** Starts each activity the app asked for, as Android would, until none is pending. */
    private fun follow() {
        ShadowLooper.idleMainLooper()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent: Intent = app.nextStartedActivity ?: break
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            top = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
        }
    }

    /** Runs the main looper until [done] holds, while requests finish on their own threads. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Signs in on the login screen as a person would: a phone number, the code the server sent. */
    private fun signIn(server: BackendServer) {
        val phone = "13800138000"
        AppKvStore.setFirst(false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(IdRes.edit_phone).setText(phone)
        login.findViewById<View>(IdRes.tv_send).performClick()
        await { server.lastCode(phone) != null }
        login.findViewById<EditText>(IdRes.edit_code).setText(server.lastCode(phone))
        login.findViewById<CheckBox>(IdRes.check_box).isChecked = true
        login.findViewById<View>(IdRes.btn_login).performClick()
        await { AppKvStore.getChildItem() != null }
        follow()
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        val server = BackendServer.start(18080)
        try {
            startProviders()
            top = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            follow()
            System.getProperty("route")?.takeIf { it.isNotBlank() }?.let {
                if (!it.startsWith("/main/")) signIn(server)
                RouterNavigator.navigateTo(it)
                follow()
            }
            System.getProperty("screen")?.takeIf { it.isNotBlank() }?.let {
                // As Android's `am start -n`: the activity by explicit intent, in a new task.
                val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                top = Robolectric.buildActivity(Class.forName(it).asSubclass(Activity::class.java), intent).setup().get()
                follow()
            }
            val screen = top!!.window.decorView
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && activityOf(it.context) == top }
            val lines = mutableListOf<String>()
            texts(screen, lines)
            dialog?.window?.decorView?.let { texts(it, lines) }
            println("== ${top!!.javaClass.name}${if (dialog != null) " + dialog" else ""}")
            lines.forEach { println(it) }

            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            screen.draw(canvas)
            dialog?.window?.decorView?.let { d ->
                canvas.drawColor(0x66000000)
                canvas.save()
                canvas.translate((bitmap.width - d.width) / 2f, (bitmap.height - d.height) / 2f)
                d.draw(canvas)
                canvas.restore()
            }
            val file = File("screen.png").absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: $file")
        } finally {
            server.stop()
        }
    }
}
