/*
 * Opens the settings screen for a signed-in user, taps the exit button, and answers the
 * confirmation dialog through confirmDialog. Confirming must clear the stored access token and
 * start the login screen. Cancelling must leave the token that signIn stored in place.
 */
package com.velritor.mine

import android.widget.TextView
import app.layoutres.IdRes
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.ui.activity.LoginActivity
import com.velritor.mine.ui.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings: logging out after the confirmation lands on the login screen. */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        signIn(server, "13800138003")
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /**
     * Taps the confirm or cancel view of the most recent dialog. It then idles the main looper so
     * that work posted by the tap runs before the assertions.
     */
    private fun confirmDialog(confirm: Boolean) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(if (confirm) IdRes.tv_confirm else IdRes.tv_cancel).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun logoutClearsTheTokenAndOpensLogin() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<TextView>(ViewIds.bt_exit).performClick()
        confirmDialog(true)
        // Checked straight after the looper idles, with no wait for other threads. The token
        // therefore has to be gone by the end of the main-thread work.
        assertNull(AppKvStore.getAccessToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancelledLogoutKeepsTheSession() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<TextView>(ViewIds.bt_exit).performClick()
        confirmDialog(false)
        // The token stored by signIn during setUp must survive the cancel.
        assertNotNull(AppKvStore.getAccessToken())
    }
}
