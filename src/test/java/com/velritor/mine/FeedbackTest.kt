/*
 * Drives the feedback screen through Robolectric against a local backend, with a user signed in
 * before each test. Each test fills the content and contact fields and taps the submit button,
 * then checks what the server recorded and which toast appeared. A filled report must reach the
 * server's problem list. Content of only spaces must raise the refusal toast and record nothing.
 */
package com.velritor.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.laidOut
import com.velritor.mine.ui.activity.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Feedback: a report reaches the server; a blank one is refused before sending. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Port 18080 is the port that signIn and post connect to, so the server has to start on it
        // before signIn runs.
        server = BackendServer.start(18080)
        startProviders()
        signIn(server, "13800138006")
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun fill(activity: FeedbackActivity, content: String, contact: String) {
        activity.findViewById<EditText>(ViewIds.et_content).setText(content)
        activity.findViewById<EditText>(ViewIds.et_contact).setText(contact)
        activity.findViewById<TextView>(ViewIds.bt).performClick()
    }

    @Test
    fun feedbackIsSent() {
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        fill(controller.get(), "相册打不开", "13800138006")
        // Waiting until the activity finishes gives the request thread and the main looper time to
        // complete. Only then are the server's list and the latest toast read.
        await { controller.get().isFinishing }
        assertEquals(listOf("相册打不开"), server.problems())
        assertEquals("提交成功", toastText())
    }

    @Test
    fun blankContentIsRefused() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The screenshot grid shows its add tile.
        assertEquals(1, laidOut(activity.findViewById<RecyclerView>(ViewIds.recycler_view)).childCount)
        fill(activity, "   ", "13800138006")
        assertEquals("必须输入问题和意见", toastText())
        assertTrue(server.problems().isEmpty())
    }
}
