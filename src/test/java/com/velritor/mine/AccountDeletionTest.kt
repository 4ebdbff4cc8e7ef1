package com.velritor.mine

import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.ui.activity.LoginActivity
import com.velritor.mine.ui.activity.LogoutExplainActivity
import com.velritor.mine.ui.activity.SecurityCenterActivity
import com.velritor.mine.ui.fragment.LogoutFragment
import com.velritor.mine.ui.fragment.LogoutNextFragment
import com.velritor.mine.ui.fragment.LogoutSucceedFragment
import com.velritor.widget.VerifyCodeView
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Deleting the account: explanation, code to the bound phone, its entry, done. Each step ends at
 * a navigation action (no graphs here), so the next step's screen is shown directly.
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

    private fun enterCode(view: android.view.View, code: String) =
        (view.findViewById<VerifyCodeView>(ViewIds.verify_code_view).getChildAt(0) as EditText).setText(code)

    @Test
    fun accountIsDeletedAndLoginOpens() {
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java).setup().get()
        security.findViewById<android.view.View>(ViewIds.cl_logout).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LogoutExplainActivity::class.java.name, started.component!!.className)

        val explain = Robolectric.buildActivity(LogoutExplainActivity::class.java, started).setup()
        val activity = explain.get()
        assertTrue(navigationStop { activity.findViewById<TextView>(ViewIds.bt).performClick() }.contains("action_logoutExplain_to_logout"))

        var view = activity.host(LogoutFragment())
        navigationStop { view.findViewById<TextView>(ViewIds.bt_code).performClick() }

        view = activity.host(LogoutNextFragment())
        enterCode(view, server.lastCode(phone)!!)
        assertTrue(navigationStop { view.findViewById<TextView>(ViewIds.bt_affirm).performClick() }.contains("action_next_to_succeed"))
        assertNull(server.user(phone))

        view = activity.host(LogoutSucceedFragment())
        assertEquals("已完成注销", view.findViewById<TextView>(ViewIds.tv_content).text.toString())
        explain.destroy()
        assertNull(AppKvStore.getAccessToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun shortCodeIsRefusedBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(LogoutExplainActivity::class.java).setup().get()
        val view = activity.host(LogoutNextFragment())
        enterCode(view, "123")
        view.findViewById<TextView>(ViewIds.bt_affirm).performClick()
        assertEquals("请先输入6位验证码", toastText())
    }
}
