/*
 * Exercises LoginActivity under Robolectric against a BackendServer on port 18080, with the stored
 * access token cleared, so each test starts signed out on a newly built login screen. Helpers type
 * into fields, click and idle the looper, and read the hint line or the next started screen; await
 * polls the main looper while replies arrive on other threads. The tests cover a full code login
 * through to the splash screen, a wrong code, input refused before any request and the agreement
 * check.
 */
package com.drarovan.hhome

import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.IdRes
import com.velritor.main.MainActivity
import com.velritor.main.dialog.LoginDialog
import com.velritor.main.ui.activity.LoginActivity
import com.velritor.main.ui.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Logging in on LoginActivity against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: BackendServer
    /**
     * Built again in setUp; every helper reads its views from it.
     */
    private lateinit var login: LoginActivity
    private val phone = "13800138000"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Only the token is cleared, which is enough for each test to start signed out.
        AppKvStore.clearAccessToken()
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /** Runs the main looper until [done] holds, while requests finish on their own threads. */
    private fun await(done: () -> Boolean) {
        // At most ten seconds; on timeout it returns without failing, and the caller's assertion
        // reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass runs the main thread's posted work, then sleeps 20 ms so the background
            // requests can move on.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more pass after the condition holds, so work that the reply posted has run before
        // the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        login.findViewById<TextView>(id).performClick()
        // Idled after the click, so work posted by the handler has run when the caller checks the
        // hint.
        ShadowLooper.idleMainLooper()
    }

    private fun hint() = login.findViewById<TextView>(IdRes.hint_text).text.toString()

    private fun nextScreen() =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun codeLoginStoresTheTokenAndOpensTheMainScreen() {
        type(IdRes.edit_phone, phone)
        click(IdRes.tv_send)
        // The server keeps the last code sent to each phone, and the test reads it there instead
        // of from an SMS.
        await { server.lastCode(phone) != null }
        type(IdRes.edit_code, server.lastCode(phone)!!)
        // Ticking the agreement first keeps the agreement dialog from stopping the login.
        login.findViewById<android.widget.CheckBox>(IdRes.check_box).isChecked = true
        click(IdRes.btn_login)
        var next: String? = null
        // Assigned inside the lambda because each nextScreen call consumes what it returns.
        await { next = nextScreen(); next != null }
        assertEquals(MainActivity::class.java.name, next)
        assertNotNull(AppKvStore.getAccessToken())

        // The next start goes past the login screen.
        AppKvStore.setFirst(false)
        // With the first-run flag off and a token stored, the splash screen starts MainActivity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun wrongCodeIsRefusedAndNothingIsStored() {
        type(IdRes.edit_phone, phone)
        click(IdRes.tv_send)
        await { server.lastCode(phone) != null }
        // Types 000000 unless that is the code that was sent, and then 111111, so the typed code
        // is always wrong: a sent 000000 gives 111111.
        type(IdRes.edit_code, "000000".takeIf { it != server.lastCode(phone) } ?: "111111")
        login.findViewById<android.widget.CheckBox>(IdRes.check_box).isChecked = true
        click(IdRes.btn_login)
        await { hint() == "验证码错误" }
        assertEquals("验证码错误", hint())
        // The refused login left nothing in the store.
        assertNull(AppKvStore.getAccessToken())
    }

    @Test
    fun malformedPhoneAndMissingCodeAreRefusedBeforeAnyRequest() {
        // Five digits.
        type(IdRes.edit_phone, "12345")
        click(IdRes.tv_send)
        // Checked with no await, so this refusal comes from the screen itself before any request
        // is made.
        assertEquals("请输入正确的手机号", hint())
        type(IdRes.edit_phone, phone)
        click(IdRes.btn_login)
        assertEquals("请输入验证码", hint())
        // No code was recorded for the valid number, so neither click reached the server.
        assertNull(server.lastCode(phone))
    }

    @Test
    fun agreementMustBeAcceptedFirst() {
        type(IdRes.edit_phone, phone)
        type(IdRes.edit_code, "123456")
        click(IdRes.btn_login)
        // The agreement dialog asks first; nothing is sent before it is answered.
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        // The dialog shows even though both fields are filled.
        assertTrue(dialog.isShowing)
        assertNull(AppKvStore.getAccessToken())

        // Third-party sign-in offers no dialog: it is refused until the box is ticked.
        dialog.dismiss()
        // iv_wx starts third-party sign-in.
        click(IdRes.iv_wx)
        assertEquals("请同意用户协议及个人信息保护政策", hint())
        login.findViewById<android.widget.CheckBox>(IdRes.check_box).isChecked = true
        click(IdRes.iv_wx)
        // Once the box is ticked the agreement check passes, and the next check fails as a toast
        // rather than on the hint line.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast())
    }
}
