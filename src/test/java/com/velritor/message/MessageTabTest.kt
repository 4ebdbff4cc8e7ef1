package com.velritor.message

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/**
 * The message tab of the main screen after a login against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    private lateinit var server: BackendServer
    private val phone = "13900139000"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        AppKvStore.clearAccessToken()
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The tab loads lazily, a moment after it shows: the clock moves on too.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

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
        await { next = nextScreen(); next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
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
        await { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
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
        await { content.text.isNotEmpty() }
        assertTrue(content.text.endsWith("第一小学一年级1班"))
        assertEquals("班级通知", details.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun noMessagesShowsTheEmptyPage() {
        val main = openMessageTab { server.deleteMessages(phone) }
        var empty: TextView? = null
        // The home tab's archive pages show empty views (tv_empty) too: the message page's is the one with its text.
        fun shown(v: android.view.View): List<TextView> = when {
            v is TextView && v.id == R.id.tv_empty && v.isShown -> listOf(v)
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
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
        assertEquals(2, adapter.data.size)
        assertTrue(list.isShown)
    }

    @Test
    fun anUnreadRequestToJoinTheFamilyOffersItsAnswers() {
        val main = openMessageTab {
            val other = server.signIn("13900139001")
            val body = """{"familyId":"${server.user(phone).familyIds[0]}","content":"请让我加入家庭"}"""
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/jiajia-family/family/joinFamily")
                .header("Authorization", "Bearer " + other[1]).post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        await { (list.adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Robolectric.buildActivity(MessageDetailsAct::class.java, nextScreen()!!).setup().get()
        val content = details.findViewById<TextView>(R.id.tv_content)
        await { content.text.isNotEmpty() }
        assertEquals("请让我加入家庭", content.text.toString())
        assertEquals(android.view.View.VISIBLE, details.findViewById<android.view.View>(R.id.group).visibility)
    }
}
