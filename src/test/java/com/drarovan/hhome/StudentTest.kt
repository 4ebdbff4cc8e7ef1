/*
 * Tests the student archive screens and view models against a BackendServer on port 18080, with a
 * user signed in by password over plain HTTP rather than through the login screen. setUp gives the
 * phone a password on the server and posts it to the login endpoint with OkHttp. It then stores
 * the returned token and the first child from the child list in AppKvStore, and every test works
 * on that child. The tests cover picking the child, adding an honour and reading it back, refusing
 * an honour with no name, and submitting a base record.
 */
package com.drarovan.hhome

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixtatix.student.ui.activity.AddBaseActivity
import com.ixtatix.student.ui.activity.AddHonorActivity
import com.ixtatix.student.ui.activity.SelectChildActivity
import com.ixtatix.student.ui.activity.vm.AddHonorVm
import com.ixtatix.student.ui.fragment.vm.HomeBaseVm
import com.ixtatix.student.ui.fragment.vm.HomeHonorVm
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.model.entity.student.StudentHonourItem
import me.hgj.jetpackmvvm.state.ResultState
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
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
        // Registers the password that the login request below sends.
        server.setPassword(phone, "secret123")
        val body = """{"mobile":"$phone","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080/jiajia/login/password").post(body).build()
        ).execute().body!!.string()
        // The token sits under the response's data field, and Gson maps that element onto
        // AccessToken.
        val data = Gson().fromJson(answer, JsonObject::class.java).get("data")
        val token = Gson().fromJson(data, AccessToken::class.java)
        AppKvStore.setAccessToken(token)
        // The child list request carries the token as a Bearer Authorization header.
        val children = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080/jiajia/user/getUserChildList")
                .header("Authorization", "Bearer " + token.accessToken).build()
        ).execute().body!!.string()
        // Takes the first child; [0] throws if the data array is empty.
        val child = Gson().fromJson(children, JsonObject::class.java).getAsJsonArray("data")[0]
        AppKvStore.setChildData(Gson().fromJson(child, ChildListItem::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /**
     * Polls every 20 ms for up to 10 seconds of real time, idling the main looper each round so
     * values posted from request threads reach LiveData. A last idle runs whatever arrived after
     * the final check. On timeout it returns without failing, so the assertions that follow report
     * the failure.
     */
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
        // Measures and lays the list out at 1080×1920 by hand so it creates view holders; without
        // a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("9000的孩子", row.findViewById<TextView>(com.drarovan.hhome.R.id.tv_name).text.toString())
        row.performClick()
        // The start may be recorded on the application or on the activity, depending on the
        // context that started it, so both are checked.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(screen).nextStartedActivity
        assertEquals("com.ixtatix.student.ui.activity.ChildArchivesActivity", next.component!!.className)
        assertEquals("9000的孩子", next.getParcelableExtra<MyChildItem>("childItem")!!.realName)
    }

    @Test
    fun anHonourAddedForTheChildIsInItsHonourList() {
        val childId = AppKvStore.getChildItemOrLogin().childId
        val added = AddHonorVm()
        added.addHonour(true, childId, "三好学生", "2025-2026 第一学期", "f1")
        // The view model sets honourResult when the request ends, whether it succeeds or fails.
        await { added.honourResult.value != null }
        assertTrue(added.honourResult.value is ResultState.Success)
        val list = HomeHonorVm()
        list.loadHonourList(childId, null, null)
        await { list.honourState.value != null }
        // The cast to Success throws ClassCastException if the state is any other ResultState.
        val honours = (list.honourState.value as ResultState.Success<StudentHonourItem>).data
        // The same honour appears in list2 with its title and in list1 with its term.
        assertEquals("三好学生", honours.list2.single().title)
        assertEquals("2025-2026 第一学期", honours.list1.single().time)
    }

    @Test
    fun anHonourWithoutANameIsRefused() {
        val screen = Robolectric.buildActivity(AddHonorActivity::class.java).setup().get()
        // With no honour name entered, the tap on tv_issue produces the toast checked below.
        screen.findViewById<TextView>(com.drarovan.hhome.R.id.tv_issue).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("必须先输入荣誉名称" in com.velritor.commonlibrary.lastToastTexts())
    }

    @Test
    fun aBaseRecordSubmittedOnTheScreenIsInTheChildsBaseList() {
        val screen = Robolectric.buildActivity(AddBaseActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(com.drarovan.hhome.R.id.rv_base)
        await { (rows.adapter?.itemCount ?: 0) > 0 }
        screen.findViewById<TextView>(com.drarovan.hhome.R.id.tv_issue).performClick()
        ShadowLooper.idleMainLooper()
        // The submit opens a confirm dialog, and its tv_confirm sends the record.
        ShadowDialog.getLatestDialog().findViewById<View>(com.drarovan.hhome.R.id.tv_confirm).performClick()
        await { screen.isFinishing }
        // The screen finished with result code 10 after the submit.
        assertEquals(10, shadowOf(screen).resultCode)
        val list = HomeBaseVm()
        list.getStudentBaseList(true, AppKvStore.getChildItemOrLogin().childId)
        await { list.studentListState.value != null }
        // single() requires the base list to hold exactly one record.
        assertEquals("9000的孩子", list.studentListState.value!!.listData.single().name)
    }
}
