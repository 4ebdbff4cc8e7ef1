package com.velritor.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.ui.activity.AccountActivity
import com.velritor.mine.ui.activity.SettingActivity
import com.velritor.mine.ui.fragment.ChangeBindingFragment
import com.velritor.mine.ui.fragment.ChangeBindingNextFrag
import com.velritor.mine.ui.fragment.LogoutNextFragment
import com.velritor.mine.ui.fragment.LogoutSucceedFragment
import com.velritor.widget.VerifyCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Changing the bound phone: account, code to the old phone, its check, the new phone with its
 * code, success. Each step ends at a navigation action (no graphs here), so the next step's
 * screen is shown directly.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeBindingTest {
    private lateinit var server: BackendServer
    private val old = "13800138004"
    private val new = "13900139004"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        signIn(server, old)
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    @Test
    fun boundPhoneIsChanged() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<android.view.View>(ViewIds.cl_account).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, started.component!!.className)

        val account = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        assertEquals(old, account.findViewById<TextView>(ViewIds.tv_phone).text.toString())
        assertTrue(navigationStop { account.findViewById<TextView>(ViewIds.bt_exit).performClick() }.contains("action_account_to_change"))

        var view = account.host(ChangeBindingFragment())
        navigationStop { view.findViewById<TextView>(ViewIds.bt_exit).performClick() }
        val oldCode = server.lastCode(old)!!

        view = account.host(LogoutNextFragment(), Bundle().apply { putInt("type", 1) })
        (view.findViewById<VerifyCodeView>(ViewIds.verify_code_view).getChildAt(0) as EditText).setText(oldCode)
        assertTrue(navigationStop { view.findViewById<TextView>(ViewIds.bt_affirm).performClick() }.contains("change_binding_to_next"))

        view = account.host(ChangeBindingNextFrag())
        view.findViewById<EditText>(ViewIds.et_phone).setText(new)
        view.findViewById<TextView>(ViewIds.tv_send).performClick()
        await { server.lastCode(new) != null }
        view.findViewById<EditText>(ViewIds.et_code).setText(server.lastCode(new))
        navigationStop { view.findViewById<TextView>(ViewIds.bt_next).performClick() }
        assertNotNull(server.user(new))
        assertEquals(new, AppKvStore.getPhone())

        view = account.host(LogoutSucceedFragment(), Bundle().apply { putInt("type", 1) })
        assertEquals("更换绑定成功", view.findViewById<TextView>(ViewIds.title).text.toString())
    }

    @Test
    fun wrongCodeForTheNewPhoneIsRefused() {
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val view = account.host(ChangeBindingNextFrag())
        view.findViewById<EditText>(ViewIds.et_phone).setText(new)
        view.findViewById<TextView>(ViewIds.tv_send).performClick()
        await { server.lastCode(new) != null }
        view.findViewById<EditText>(ViewIds.et_code).setText(if (server.lastCode(new) == "000000") "111111" else "000000")
        view.findViewById<TextView>(ViewIds.bt_next).performClick()
        await { toastText() == "验证码错误" }
        assertEquals("验证码错误", toastText())
        assertEquals(old, AppKvStore.getPhone())
    }
}
