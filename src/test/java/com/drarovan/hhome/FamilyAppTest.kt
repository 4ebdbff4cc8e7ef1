/*
 * Drives the launch, privacy, sign-in, password and settings screens under Robolectric against the
 * server of FamilyTesting. Each test checks both what each screen shows and what it leaves in
 * UserStore. Each test opens a screen and acts on its views or dialogs. It then waits, either by
 * idling the main looper or with await, until a started activity or a toast appears, and takes the
 * started screen with next(). The server hands out the SMS codes read back through lastCode and
 * keeps the passwords set with setPassword, so a test can enter right and wrong values on purpose.
 * Where the launch screen delays its start, the main looper is run one second on.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drarovan.hhome.activity.CodeActivity
import com.drarovan.hhome.activity.ForgetPwdActivity
import com.drarovan.hhome.activity.HomeActivity
import com.drarovan.hhome.activity.LaunchActivity
import com.drarovan.hhome.activity.LockActivity
import com.drarovan.hhome.activity.LoginActivity
import com.drarovan.hhome.activity.LoginByPwdActivity
import com.drarovan.hhome.activity.PasswordActivity
import com.drarovan.hhome.activity.SettingActivity
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The family app's start, sign-in and settings screens, each started by explicit intent as the manifest allows. */
@RunWith(RobolectricTestRunner::class)
class FamilyAppTest : FamilyTesting() {
    /**
     * Eleven digits, the mobile the sign-in tests use; the settings test expects it masked as
     * 139****9000.
     */
    private val phone = "13900139000"

    /**
     * Sets the text of the EditText with the given id, as typing would, so listeners on the field
     * see the change.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Finds a button by its text in the newest dialog, failing the test if that dialog is not
     * showing or holds no such button.
     */
    private fun privacyButton(text: String): Button {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return buttonOf(dialog.window!!.decorView, text)!!
    }

    @Test
    fun agreeingToThePrivacyTermsStoresItAndOpensTheMainScreen() {
        // With no agreement stored, the launch screen opens the privacy dialog that privacyButton
        // reads.
        val launch = open(LaunchActivity::class.java)
        privacyButton("同意").performClick()
        // The agreement is written at the click, before any delay runs.
        assertTrue(UserStore(app).isPrivacyAgreed())
        // Runs the main looper one second on, past the launch screen's start delay, so its posted
        // start of the main screen happens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val home = next()
        assertTrue(home is HomeActivity)
        // Nobody is signed in here, so the main screen offers its login button.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_login).visibility)
        // Starting the main screen does not finish the launch screen.
        assertFalse(launch.isFinishing)
    }

    @Test
    fun pausingAndResumingDuringTheStartDelayOpensTheMainScreenOnce() {
        // Stores the agreement first so no privacy dialog holds up the start.
        UserStore(app).setPrivacyAgreed(true)
        // setup() takes the launch screen through create, start and resume in one call.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent(app, LaunchActivity::class.java)).setup()
        // A pause and resume inside the delay must not schedule a second start.
        launch.pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Takes started intents until none is left, so a second start of the main screen would
        // show in the count below.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Tears the launch screen down so nothing it posted is left behind.
        launch.pause().stop().destroy()
        assertEquals(1, started.count { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun refusingThePrivacyTermsLeavesTheApp() {
        val launch = open(LaunchActivity::class.java)
        // Refusing finishes the launch screen and stores no agreement.
        privacyButton("拒绝").performClick()
        assertTrue(launch.isFinishing)
        assertFalse(UserStore(app).isPrivacyAgreed())
    }

    @Test
    fun signInBySmsCodeRefusesAWrongCodeThenAsksANewUserForAPassword() {
        val login = open(LoginActivity::class.java)
        // Ten digits leave the next button disabled; the eleven-digit phone then enables it.
        login.type(R.id.edit_mobile, "1390013900")
        assertFalse(login.findViewById<View>(R.id.btn_next).isEnabled)
        login.type(R.id.edit_mobile, phone)
        login.click(R.id.btn_next)
        // The code is requested over the network, so the test waits until the code screen has been
        // started.
        await { shadowOf(app).peekNextStartedActivity() != null }
        val code = next() as CodeActivity
        // The code the server issued for this mobile.
        val sent = server.lastCode(phone)!!
        // Picks a code sure to differ from the issued one: 1111 if the server issued 0000,
        // otherwise 0000.
        code.type(R.id.edit_code, if (sent == "0000") "1111" else "0000")
        code.click(R.id.btn_login)
        // The wrong code is refused with a toast and the code screen stays open.
        awaitToast("验证码错误")
        code.type(R.id.edit_code, sent)
        code.click(R.id.btn_login)
        await { shadowOf(app).peekNextStartedActivity() != null }
        // A mobile new to the server is asked for a password next instead of reaching the main
        // screen.
        assertTrue(next() is PasswordActivity)
        // The signed-in user is stored under this mobile.
        assertEquals(phone, UserStore(app).getUser().mobile)
    }

    @Test
    fun signInByPasswordRefusesAWrongPassword() {
        // The server keeps abc123 for this mobile; abc124 below differs in its last character.
        server.setPassword(phone, "abc123")
        val login = open(LoginByPwdActivity::class.java)
        login.type(R.id.edit_mobile, phone)
        login.type(R.id.edit_password, "abc124")
        login.click(R.id.btn_login)
        awaitToast("手机号或密码错误")
        login.type(R.id.edit_password, "abc123")
        login.click(R.id.btn_login)
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(next() is HomeActivity)
        assertEquals(phone, UserStore(app).getUser().mobile)
    }

    @Test
    fun aForgottenPasswordIsReplacedAfterTheSmsCodeButNotByAWeakOne() {
        // The mobile already has a password, so the password screen below resets it.
        server.setPassword(phone, "abc123")
        val forget = open(ForgetPwdActivity::class.java)
        assertEquals("忘记密码", forget.findViewById<TextView>(R.id.tv_title).text)
        forget.type(R.id.edit_mobile, phone)
        forget.click(R.id.btn_get_code)
        // Waits until the server has issued a code for the mobile, then types that code.
        await { server.lastCode(phone) != null }
        forget.type(R.id.edit_code, server.lastCode(phone)!!)
        forget.click(R.id.btn_next)
        await { shadowOf(app).peekNextStartedActivity() != null }
        val password = next() as PasswordActivity
        // The password screen is reused for the reset and shows the reset_password title.
        assertEquals(app.getString(R.string.reset_password), password.findViewById<TextView>(R.id.tv_title).text)
        password.type(R.id.edit_password, "123456")
        password.click(R.id.btn_login)
        // 123456 is refused on the click itself, with no wait, so the check runs before any
        // request; the toast is the password_hint string.
        assertEquals(app.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast())
        password.type(R.id.edit_password, "newpass1")
        password.click(R.id.btn_login)
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(next() is HomeActivity)
        // Signing in by password with newpass1 shows that the server replaced abc123.
        val login = open(LoginByPwdActivity::class.java)
        login.type(R.id.edit_mobile, phone)
        login.type(R.id.edit_password, "newpass1")
        login.click(R.id.btn_login)
        await { UserStore(app).getUser() != null }
        assertEquals(phone, UserStore(app).getUser().mobile)
    }

    @Test
    fun theSettingsSetTheAppLockThatTheStartThenAsksFor() {
        // Stores a user directly, without the server, so the settings screen has a mobile to show.
        UserStore(app).saveUser(UserModel(mobile = phone))
        val setting = open(SettingActivity::class.java)
        // 13900139000 becomes 139****9000: the first three digits, four stars, then the last four.
        assertEquals("139****9000", setting.findViewById<TextView>(R.id.tv_mobile).text)
        // Tapping the lock row shows the sheet dialog fragment looked up next by its tag.
        setting.click(R.id.rl_lock_number)
        val sheet = (setting as FragmentActivity).supportFragmentManager.findFragmentByTag("SettingPwdSheetDialogFragment") as DialogFragment
        val fields = mutableListOf<EditText>()
        // Walks the sheet's views depth first, so the text fields come out in layout order.
        fun collect(view: View) {
            if (view is EditText) fields += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(sheet.requireView())
        // The same four digits go into the first two text fields.
        fields[0].setText("1234")
        fields[1].setText("1234")
        buttonOf(sheet.requireView(), "确定")!!.performClick()
        // Runs what the confirm button posted before the switch and the stored code are read.
        ShadowLooper.idleMainLooper()
        // The lock switch turns on and UserStore keeps 1234 as the lock code.
        assertTrue(setting.findViewById<Switch>(R.id.switch_password).isChecked)
        assertEquals("1234", UserStore(app).getPassword())

        // With the agreement stored, the launch screen starts without a dialog and, a second
        // later, starts the next screens.
        UserStore(app).setPrivacyAgreed(true)
        open(LaunchActivity::class.java)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The lock starts after the main screen, over it.
        val lock = next()
        assertEquals(LockActivity::class.java, lock.javaClass)
        // next() hands back the lock first and the main screen second.
        assertEquals(HomeActivity::class.java, next().javaClass)
        lock.type(R.id.edit_password, "4321")
        lock.click(R.id.btn_unlock)
        // 4321 is refused with a toast and the lock stays; 1234 then finishes it.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(lock.isFinishing)
        lock.type(R.id.edit_password, "1234")
        lock.click(R.id.btn_unlock)
        assertTrue(lock.isFinishing)
    }
}
