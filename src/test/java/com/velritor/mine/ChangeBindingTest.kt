/*
 * Tests changing the bound phone against a BackendServer on port 18080, with the user signed in by
 * signIn under the old number. The full test walks the account graph inside AccountActivity: the
 * account page, the SMS check of the old phone, then the new phone with its own code. It checks
 * the server and AppKvStore afterwards. The second test jumps straight to the new-phone step with
 * host and enters a wrong code, which must leave the stored phone unchanged.
 */
package com.velritor.mine

import android.widget.EditText
import android.widget.TextView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.R
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.ui.activity.AccountActivity
import com.velritor.mine.ui.activity.SettingActivity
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
 * code, success, each screen opened by the account graph's actions.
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
        // The settings screen starts the account screen, and its intent is reused to build it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, started.component!!.className)

        val account = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        // The account page shows the old number in full.
        assertEquals(old, account.findViewById<TextView>(ViewIds.tv_phone).text.toString())
        account.findViewById<TextView>(ViewIds.bt_exit).performClick()
        // The tip shows the old number with its middle four digits masked.
        val tip = "为保护您的帐号安全\n需要对现在绑定的手机号进行短信验证\n(+86 138****8004)"
        await { tip in screenTexts(account) }
        assertTrue(tip in screenTexts(account))

        // The tip step's button has the same id and leads on to the code entry.
        account.findViewById<TextView>(ViewIds.bt_exit).performClick()
        await { account.findViewById<VerifyCodeView>(ViewIds.verify_code_view) != null }
        // The graph's action gives the code step type 1: it checks the old phone's code.
        (account.findViewById<VerifyCodeView>(ViewIds.verify_code_view).getChildAt(0) as EditText).setText(server.lastCode(old))
        account.findViewById<TextView>(ViewIds.bt_affirm).performClick()
        // The new-phone step appears only once the old phone's code is accepted.
        await { account.findViewById<EditText>(ViewIds.et_phone) != null }

        account.findViewById<EditText>(ViewIds.et_phone).setText(new)
        account.findViewById<TextView>(ViewIds.tv_send).performClick()
        // Waits until the server has recorded a code for the new phone.
        await { server.lastCode(new) != null }
        account.findViewById<EditText>(ViewIds.et_code).setText(server.lastCode(new))
        account.findViewById<TextView>(ViewIds.bt_next).performClick()
        await { "更换绑定成功" in screenTexts(account) }
        assertTrue("您已成功将${new}更改为绑定手机" in screenTexts(account))
        // The server now has a user under the new phone.
        assertNotNull(server.user(new))
        // AppKvStore stores the new phone as well.
        assertEquals(new, AppKvStore.getPhone())
    }

    @Test
    fun wrongCodeForTheNewPhoneIsRefused() {
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Starts the graph at the new-phone step, skipping the old phone's check.
        account.host(R.id.changeBindingNextFrag)
        account.findViewById<EditText>(ViewIds.et_phone).setText(new)
        account.findViewById<TextView>(ViewIds.tv_send).performClick()
        await { server.lastCode(new) != null }
        // Always differs from the code the server sent: if it sent 000000 the test enters 111111,
        // otherwise it enters 000000.
        account.findViewById<EditText>(ViewIds.et_code).setText(if (server.lastCode(new) == "000000") "111111" else "000000")
        account.findViewById<TextView>(ViewIds.bt_next).performClick()
        await { toastText() == "验证码错误" }
        assertEquals("验证码错误", toastText())
        // The stored phone stays the old one after the refusal.
        assertEquals(old, AppKvStore.getPhone())
    }
}
