package com.drarovan.hhome

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixtatix.student.ui.activity.SelectChildActivity
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The student archives against the server's stand-in, for a user signed in with a password.
 */
@RunWith(RobolectricTestRunner::class)
class StudentTest {
    private lateinit var server: BackendServer
    private val phone = "13900139000"

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        server.setPassword(phone, "secret123")
        val body = """{"mobile":"$phone","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080/jiajia/login/password").post(body).build()
        ).execute().body!!.string()
        val data = Gson().fromJson(answer, JsonObject::class.java).get("data")
        AppKvStore.setAccessToken(Gson().fromJson(data, AccessToken::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun choosingAChildOpensItsArchives() {
        val screen = Robolectric.buildActivity(SelectChildActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(com.drarovan.hhome.R.id.recycler_view)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("9000的孩子", row.findViewById<TextView>(com.drarovan.hhome.R.id.tv_name).text.toString())
        row.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(screen).nextStartedActivity
        assertEquals("com.ixtatix.student.ui.activity.ChildArchivesActivity", next.component!!.className)
        assertEquals("9000的孩子", next.getParcelableExtra<MyChildItem>("childItem")!!.realName)
    }
}
