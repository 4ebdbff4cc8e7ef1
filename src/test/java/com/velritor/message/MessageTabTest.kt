/*
 * Tests the main screen's message tab and the message details screen against a BackendServer on
 * port 18080. Each test logs in through the real login screen in openMessageTab and waits for
 * MainActivity to be started. It may change the server's data through the beforeTab hook, then
 * builds MainActivity and switches to the message tab. await moves both the Robolectric main
 * looper and the real clock while network work finishes. The family tests create the sending side
 * with an OrgSession signed in as another user, then check the toasts and the server's records
 * afterwards.
 */
package com.velritor.message

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.IdRes
import com.velritor.main.MainActivity
import com.velritor.main.ui.activity.LoginActivity
import com.velritor.message.ui.activity.MessageDetailsAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.view.View
import app.common.ClickGuard
import com.ixtatix.organization.OrgSession
import com.velritor.commonlibrary.lastToastTexts
import org.robolectric.shadows.ShadowDialog

/**
 * The message tab of the main screen after a login against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    /**
     * Started anew in setUp and stopped in tearDown, so each test begins with the server's initial
     * data.
     */
    private lateinit var server: BackendServer
    private val phone = "13900139000"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Clears the stored token so each login starts signed out.
        AppKvStore.clearAccessToken()
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun await(done: () -> Boolean) {
        // A ten-second cap; on timeout await returns and the caller's assertion reports the
        // failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The tab loads lazily, a moment after it shows: the clock moves on too.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Null when no activity was started since the last call.
     */
    private fun nextScreen(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Logs in with an SMS code on the login screen and opens the message tab of the main screen. */
    private fun openMessageTab(beforeTab: () -> Unit = {}): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(IdRes.edit_phone).setText(phone)
        login.findViewById<TextView>(IdRes.tv_send).performClick()
        await { server.lastCode(phone) != null }
        login.findViewById<EditText>(IdRes.edit_code).setText(server.lastCode(phone))
        login.findViewById<CheckBox>(IdRes.check_box).isChecked = true
        login.findViewById<TextView>(IdRes.btn_login).performClick()
        var next: Intent? = null
        // A request of an earlier test that ends late may still send its app to the login screen.
        await { next = nextScreen(); next?.component?.className == MainActivity::class.java.name }
        // Fails the test if the main screen was never started within the wait.
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // Runs after login but before the tab is built, so server changes made here are what the
        // tab's first load sees.
        beforeTab()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(com.velritor.main.R.id.tab_message).performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun tabListsTheServersMessagesAndOpensOneInDetails() {
        val main = openMessageTab()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // The two messages the server holds for this phone from the start.
        await { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        // Measured and laid out so view holders exist for the rows.
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Newest first: the notice of the child's class, then the welcome.
        assertEquals("班级通知", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tv_message).text.endsWith("第一小学一年级1班"))

        first.performClick()
        val intent = nextScreen()!!
        assertEquals(MessageDetailsAct::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(MessageDetailsAct::class.java, intent).setup().get()
        val content = details.findViewById<TextView>(R.id.tv_content)
        // The details screen loads its content after opening, so the text starts empty.
        await { content.text.isNotEmpty() }
        assertTrue(content.text.endsWith("第一小学一年级1班"))
        assertEquals("班级通知", details.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun noMessagesShowsTheEmptyPage() {
        // Deletes this phone's messages after login, so the tab's first load comes back empty.
        val main = openMessageTab { server.deleteMessages(phone) }
        var empty: TextView? = null
        // The home tab's archive pages show empty views (tv_empty) too: the message page's is the one with its text.
        fun shown(v: android.view.View): List<TextView> = when {
            v is TextView && v.id == R.id.tv_empty && v.isShown -> listOf(v)
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Matches on the empty-data string as well as the id, which tells the message page's empty
        // view apart from the others.
        await { empty = shown(main.window.decorView).firstOrNull { it.text.toString() == main.getString(R.string.empty_data) }; empty != null }
        assertEquals(main.getString(R.string.empty_data), empty!!.text.toString())
    }

    @Test
    fun aShortListKeepsItsRowsWhenItsNextPageIsEmpty() {
        val main = openMessageTab()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Laid out, the footer of the short list asks for the next page, which comes back empty.
        await {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        // Both rows stay, and the list itself stays shown.
        assertEquals(2, adapter.data.size)
        assertTrue(list.isShown)
    }

    /** The newest of the messages the tab lists ([count] of them), opened on its screen. */
    private fun openFirstMessage(count: Int): MessageDetailsAct {
        val list = openMessageTab().findViewById<RecyclerView>(R.id.recycler_view)
        // count includes any message the test has just had sent, on top of the two initial ones.
        await { (list.adapter?.itemCount ?: 0) == count }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Robolectric.buildActivity(MessageDetailsAct::class.java, nextScreen()!!).setup().get()
        await { details.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        // Clears ClickGuard's remembered key, so the callers' first click on the details screen is
        // made without the half-second wait.
        ClickGuard.lastKey = ""
        return details
    }

    @Test
    fun aFamilyInvitationArrivesAsAMessageAndConfirmingItJoinsTheFamily() {
        server.setPassword(phone, "pw123456")
        // Another user signs in and invites this phone's user into the first of its families; the
        // invitation arrives as a third message.
        OrgSession(server, "13900139001").signIn().call("POST", "jiajia-family/family/inviteJoinData",
            """{"familyId":"${server.user("13900139001")!!.familyIds[0]}","userId":"${server.user(phone)!!.id}","content":"来我家看看孩子"}""")
        val details = openFirstMessage(3)
        assertEquals("家庭邀请", details.findViewById<TextView>(R.id.tv_title).text.toString())
        details.findViewById<View>(R.id.bt_consent).performClick()
        await { lastToastTexts().contains("加入家庭成功") }
        assertTrue(lastToastTexts().contains("加入家庭成功"))
        // After accepting, the server lists two families for this user.
        assertEquals(2, server.user(phone)!!.familyIds.size)
    }

    @Test
    fun aRequestToJoinTheFamilyReachesItsMasterWhoMayRefuseIt() {
        server.setPassword(phone, "pw123456")
        // Another user asks to join the first family of the logged-in user, who then gets the
        // request as a message.
        OrgSession(server, "13900139002").signIn().call("POST", "jiajia-family/family/joinFamily",
            """{"familyId":"${server.user(phone)!!.familyIds[0]}","content":"我是孩子的外婆"}""")
        val details = openFirstMessage(3)
        assertEquals("加入家庭申请", details.findViewById<TextView>(R.id.tv_title).text.toString())
        // Fetched unread, the request offers its answers.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.group).visibility)
        details.findViewById<View>(R.id.bt_down).performClick()
        // The refusal is confirmed in a dialog first.
        ShadowDialog.getLatestDialog().findViewById<TextView>(app.layoutres.IdRes.tv_confirm).performClick()
        await { lastToastTexts().contains("拒绝成功") }
        assertTrue(lastToastTexts().contains("拒绝成功"))
        // The refused applicant still belongs to only one family.
        assertEquals(1, server.user("13900139002")!!.familyIds.size)
    }
}
