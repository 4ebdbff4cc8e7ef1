/*
 * Starts SplashActivity from a fresh-install state and checks the privacy consent flow. Accepting
 * clears the first-launch flag and opens LoginActivity. Declining also opens LoginActivity but
 * leaves the flag set, so the next launch asks again. A launch after consent with no token skips
 * the dialog. A separate test checks that startProviders initialises XUpdate with the package name
 * as appKey.
 */
package com.drarovan.hhome

import android.app.Dialog
import android.widget.TextView
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.ui.activity.LoginActivity
import com.velritor.main.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start as the manifest joins it: ContextApp, then the launcher SplashActivity.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Before
    fun freshInstall() {
        // The store outlives one test in Robolectric's sandbox: start each from a new install.
        AppKvStore.setFirst(true)
        AppKvStore.clearAccessToken()
        // The dialogs' double-tap guard is static too: a tap in the previous test is no repeat.
        app.common.ClickGuard.lastKey = ""
    }

    @After
    fun tearDown() = resetRouter()

    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idles the main looper so everything the splash posted while starting has run before the
        // test looks.
        ShadowLooper.idleMainLooper()
        return splash
    }

    /**
     * Only a dialog that is still showing counts, since getLatestDialog keeps returning the last
     * dialog created even after it is dismissed.
     */
    private fun privacyDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun click(dialog: Dialog, id: Int) {
        // Idles afterwards so the click's effects, such as recording the next activity start, are
        // in place before the asserts.
        dialog.findViewById<TextView>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun nextScreen(splash: SplashActivity) =
        shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchAsksForConsentThenOpensLogin() {
        assertTrue(AppKvStore.isFirst())
        val splash = launch()
        val dialog = privacyDialog()!!
        val text = dialog.findViewById<TextView>(app.layoutres.IdRes.tv_dialog_title).text.toString()
        assertTrue(text.contains("《隐私政策》") && text.contains("《用户协议》"))

        click(dialog, app.layoutres.IdRes.tv_confirm)
        assertFalse(AppKvStore.isFirst())
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declinedConsentAsksAgainOnTheNextLaunch() {
        val splash = launch()
        click(privacyDialog()!!, app.layoutres.IdRes.tv_cancel)
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
        // Declining leaves the first-launch flag set, which is why the second launch below shows
        // the dialog again.
        assertTrue(AppKvStore.isFirst())

        // A second SplashActivity in the same test; its dialog, if shown, becomes the latest one.
        launch()
        assertTrue(privacyDialog() != null)
    }

    @Test
    fun launchAfterConsentWithoutTokenGoesStraightToLogin() {
        AppKvStore.setFirst(false)
        assertNull(AppKvStore.getAccessToken())
        val splash = launch()
        assertNull(privacyDialog())
        // peekNextStartedActivity reads the intent without removing it, so nextScreen can still
        // pop it and the login screen is built from that same intent.
        val intent = shadowOf(splash).peekNextStartedActivity()
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        assertTrue(login.findViewById<TextView>(com.velritor.main.IdRes.btn_login).isShown)
    }

    @Test
    fun startSetsUpTheUpdateCheckForThisApp() {
        // Only startProviders runs here, no screen, so the XUpdate setup checked below comes from
        // startup alone.
        startProviders()
        val update = com.xuexiang.xupdate.XUpdate.get()
        assertTrue(update.isInitialized)
        assertEquals(RuntimeEnvironment.getApplication().packageName, update.params["appKey"])
    }
}
