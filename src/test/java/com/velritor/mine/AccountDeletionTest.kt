/*
 * Walks the whole account deletion flow for a user signed in by signIn against a BackendServer on
 * port 18080. The flow goes from the security center to the explanation screen, then the code
 * step, then the done page. All steps after the first are hosted in one LogoutExplainActivity.
 * Each step is reached by clicks and confirmed by waiting for its text. The server's user record
 * shows when the deletion actually happened. Destroying the activity at the end must clear the
 * stored token and start the login screen.
 */
package com.velritor.mine

import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.ui.activity.LoginActivity
import com.velritor.mine.ui.activity.LogoutExplainActivity
import com.velritor.mine.ui.activity.SecurityCenterActivity
import com.velritor.widget.VerifyCodeView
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

/**
 * Deleting the account: explanation, code to the bound phone, its entry, done, each screen opened
 * by the logout graph's actions.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    private lateinit var server: BackendServer
    private val phone = "13800138005"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        signIn(server, phone)
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /**
     * The VerifyCodeView's first child is the EditText that takes the whole code.
     */
    private fun enterCode(activity: android.app.Activity, code: String) =
        (activity.findViewById<VerifyCodeView>(ViewIds.verify_code_view).getChildAt(0) as EditText).setText(code)

    @Test
    fun accountIsDeletedAndLoginOpens() {
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java).setup().get()
        security.findViewById<android.view.View>(ViewIds.cl_logout).performClick()
        // The security center starts the explanation screen, and its intent is reused to build
        // that screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LogoutExplainActivity::class.java.name, started.component!!.className)

        val explain = Robolectric.buildActivity(LogoutExplainActivity::class.java, started).setup()
        val activity = explain.get()
        activity.findViewById<TextView>(ViewIds.bt).performClick()
        // The next step shows the phone the code will be sent to.
        await { "将向以下手机号发送验证码" in screenTexts(activity) }
        assertTrue("将向以下手机号发送验证码" in screenTexts(activity))

        activity.findViewById<TextView>(ViewIds.bt_code).performClick()
        // Waits until the code entry step is on screen.
        await { activity.findViewById<VerifyCodeView>(ViewIds.verify_code_view) != null }
        // A short code is refused before any request.
        enterCode(activity, "123")
        activity.findViewById<TextView>(ViewIds.bt_affirm).performClick()
        // Three digits are refused with a toast asking for six.
        assertEquals("请先输入6位验证码", toastText())
        // The user still exists on the server after the refused entry.
        assertNotNull(server.user(phone))

        // The code the server recorded for this phone.
        enterCode(activity, server.lastCode(phone)!!)
        activity.findViewById<TextView>(ViewIds.bt_affirm).performClick()
        await { "已完成注销" in screenTexts(activity) }
        assertEquals("已完成注销", activity.findViewById<TextView>(ViewIds.tv_content).text.toString())
        // The user is gone from the server once the done page shows.
        assertNull(server.user(phone))

        // The last two assertions depend on this destroy: afterwards the token is gone and the
        // login screen has been started.
        explain.destroy()
        assertNull(AppKvStore.getAccessToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
