/*
 * Exercises the student archive's input screens: adding a job, adding and editing health records,
 * editing a subject record, archive settings, update records, the profile list and the month
 * dialog. setUp resets the ClickGuard key, starts BackendServer on port 18080, and signs in with
 * plain OkHttp. It stores the token and first child in AppKvStore and maps the "edu" domain to
 * that child's schoolUrl, so studentService calls reach the same server. Tests operate screens
 * opened with open, save through submit, then read the result back with runBlocking studentService
 * calls. tearDown closes activities before stopping the server.
 */
package com.ixtatix.student

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.drarovan.hhome.R
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixtatix.student.net.studentService
import com.ixtatix.student.ui.activity.AddHealthActivity
import com.ixtatix.student.ui.activity.AddJobActivity
import com.ixtatix.student.ui.activity.AddSubjectActivity
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.activity.RecordBaseActivity
import com.ixtatix.student.ui.activity.SelectStudentProfileActivity
import com.ixtatix.student.ui.activity.UpdateRecordListActivity
import com.velritor.commonlibrary.awaitMain
import com.velritor.commonlibrary.closeAll
import com.velritor.commonlibrary.lastToastTexts
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.open
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import com.velritor.commonlibrary.utils.AppKvStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The student archive's record screens (job, health, subject; archive settings; profiles) for a
 * signed-in parent, against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StudentRecordsTest {
    private lateinit var server: BackendServer
    private val phone = "13900139001"
    /**
     * Getters that read AppKvStore on each access, so they always reflect the child stored in
     * setUp.
     */
    private val childId get() = AppKvStore.getChildItemOrLogin().childId
    private val classId get() = AppKvStore.getChildItemOrLogin().classId

    @Before
    fun setUp() {
        // Cleared so that a key left over from an earlier test cannot affect the first tap here.
        app.common.ClickGuard.lastKey = ""
        server = BackendServer.start(18080)
        startProviders()
        server.setPassword(phone, "secret123")
        val body = """{"mobile":"$phone","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080/jiajia/login/password").post(body).build()
        ).execute().body!!.string()
        // The response is parsed twice: first as a JsonObject, then its "data" member as an
        // AccessToken.
        val token = Gson().fromJson(Gson().fromJson(answer, JsonObject::class.java).get("data"), AccessToken::class.java)
        AppKvStore.setAccessToken(token)
        val children = OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:18080/jiajia/user/getUserChildList")
                .header("Authorization", "Bearer " + token.accessToken).build()
        ).execute().body!!.string()
        val child = Gson().fromJson(children, JsonObject::class.java).getAsJsonArray("data")[0]
        AppKvStore.setChildData(Gson().fromJson(child, ChildListItem::class.java))
        // As the archive's view models do before each call: the school's server for "edu".
        me.hgj.jetpackmvvm.network.retrofiturlmanager.RetrofitUrlManager.getInstance().putDomain("edu", AppKvStore.getChildItemOrLogin().schoolUrl)
    }

    @After
    fun tearDown() {
        closeAll()
        server.stop()
        resetRouter()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text exactly; returns null
     * when none matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun layOut(activity: Activity) = activity.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Taps the toolbar's submit text, then confirms the dialog when the screen asks first. */
    private fun submit(screen: Activity, confirm: Boolean) {
        // Waits past the ClickGuard window, since the screen was usually tapped just before.
        Thread.sleep(510)
        screen.findViewById<View>(R.id.tv_issue).performClick()
        if (confirm) {
            awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        }
        awaitMain { screen.isFinishing }
        // 10 is the result code these record screens finish with after a save.
        assertEquals(10, shadowOf(screen).resultCode)
    }

    @Test
    fun aJobAddedOnTheScreenIsInTheJobList() {
        val screen = open(AddJobActivity::class.java)
        // Padded with spaces; the assertion below expects the saved name without them.
        screen.findViewById<EditText>(R.id.et_name).setText(" 班长 ")
        screen.findViewById<View>(R.id.tv_time).performClick()
        // tv_time opens a term picker, and its confirm button, found by text, accepts the default
        // choice.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确认")!!.performClick()
        submit(screen, confirm = false)
        val groups = runBlocking { studentService.listJobs(classId, childId, null, null) }.data!!
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        // The default term spans the previous and current year; for example, in 2026 it is
        // "2025-2026" followed by the first-term suffix.
        assertEquals("${year - 1}-$year 第一学期", groups.single().time)
        assertEquals("班长", groups.single().list.single().jobName)
    }

    @Test
    fun aJobWithoutANameIsRefused() {
        val screen = open(AddJobActivity::class.java)
        // A direct tap without the pause works here because setUp cleared ClickGuard.
        screen.findViewById<View>(R.id.tv_issue).performClick()
        assertTrue("必须输入任职名称" in lastToastTexts())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aHealthRecordFilledInOnTheScreenIsInTheHealthListAndCanBeEditedAndDeleted() {
        val screen = open(AddHealthActivity::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.vp)
        // The screen's two pages arrive asynchronously; the layout pass after them binds their
        // rows.
        awaitMain { (pager.adapter?.itemCount ?: 0) == 2 }
        layOut(screen)
        // The label's parent is the row that also holds the input field.
        val height = screen.window.decorView.withText("身高(cm)")!!.parent as View
        height.findViewById<EditText>(R.id.et).apply { requestFocus(); setText("120") }
        submit(screen, confirm = true)
        // The empty filter with page 1 and size 10 returns all records; single() asserts that
        // exactly one was saved.
        val record = runBlocking { studentService.getHealthList(classId, childId, "", 1, 10) }.data!!.items.single()
        assertEquals("120", record.jsonArray!!.first { it.fieldName == "身高(cm)" }.value)

        // Passing the saved record as "healthInfo" opens the same screen in edit mode.
        val edit = open(AddHealthActivity::class.java, Intent().putExtra("healthInfo", record))
        awaitMain { (edit.findViewById<ViewPager2>(R.id.vp).adapter?.itemCount ?: 0) == 2 }
        layOut(edit)
        (edit.window.decorView.withText("身高(cm)")!!.parent as View).findViewById<EditText>(R.id.et)
            .apply { requestFocus(); setText("125") }
        submit(edit, confirm = true)
        val edited = runBlocking { studentService.getHealthList(classId, childId, "", 1, 10) }.data!!.items.single()
        assertEquals("125", edited.jsonArray!!.first { it.fieldName == "身高(cm)" }.value)

        // The delete goes through the service directly, with the ids wrapped as a JSON request
        // body.
        runBlocking { studentService.deleteHealth(mapOf("ids" to listOf(edited.id)).let { app.adapter.JsonRequestBodies.toJsonRequestBody(it) }) }
        assertTrue(runBlocking { studentService.getHealthList(classId, childId, "", 1, 10) }.data!!.items.isEmpty())
    }

    @Test
    fun aSubjectRecordEditedOnTheScreenKeepsItsNewScoresAndTerm() {
        // The server already holds one subject record for the child, and it is handed to the
        // screen as a JSON string.
        val record = runBlocking { studentService.listSubjects(classId, childId, "", 1, 10) }.data!!.items.single()
        val screen = open(AddSubjectActivity::class.java, Intent().putExtra("subjectData", Gson().toJson(record)))
        layOut(screen)
        val rows = screen.findViewById<RecyclerView>(R.id.rv)
        // Row 0 is the term row; its tv opens the term picker.
        val term = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv)
        term.performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确认")!!.performClick()
        // The first score of the first subject: 语文's 期中, after the group and subject rows.
        val first = (0 until rows.adapter!!.itemCount).first { rows.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> "期中" in texts(v) } == true }
        // The position found above is the first row whose texts contain that score label.
        rows.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<EditText>(R.id.et).setText("95")
        submit(screen, confirm = true)
        val saved = runBlocking { studentService.listSubjects(classId, childId, "", 1, 10) }.data!!.items.single()
        // The path is the first group, then its first subject, then that subject's first score.
        assertEquals("95", saved.jsonArray[0].children[0].children[0].value)
        // Confirming the picker's default leaves the term as it was.
        assertEquals(record.schoolTerm, saved.schoolTerm)
    }

    @Test
    fun aSubjectScreenWithoutARecordShowsEmptyAndCannotSave() {
        val screen = open(AddSubjectActivity::class.java)
        // Without a "subjectData" extra, the submit text starts disabled.
        assertFalse(screen.findViewById<View>(R.id.tv_issue).isEnabled)
    }

    @Test
    fun theArchiveStyleChosenInSettingsGoesBackToTheArchive() {
        val screen = open(ArchivesSettingsActivity::class.java, Intent().putExtra("style", 0))
        assertTrue("图册显示" in screenTexts(screen))
        screen.findViewById<View>(R.id.ll_style).performClick()
        // cl_second is the dialog's second option, which is style 1 in the result checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_second).performClick()
        assertTrue("切换成功" in lastToastTexts())
        awaitMain { "列表显示" in screenTexts(screen) }
        // The pause lets the back tap pass ClickGuard after the dialog tap.
        Thread.sleep(510)
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The default of -1 makes a missing "style" extra fail the check.
        assertEquals(1, shadowOf(screen).resultIntent.getIntExtra("style", -1))
    }

    @Test
    fun archiveSyncIsOfferedToClassesOnlyAndNotYetDone() {
        // With isFamily true, ll_sync is hidden; the screen opened without extras, below, offers
        // it.
        val family = open(ArchivesSettingsActivity::class.java, Intent().putExtra("isFamily", true))
        awaitMain { family.findViewById<View>(R.id.ll_sync).visibility == View.GONE }
        val screen = open(ArchivesSettingsActivity::class.java)
        screen.findViewById<View>(R.id.ll_sync).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue("此功能正在开发中" in lastToastTexts())
    }

    @Test
    fun theUpdateRecordsOpenFromSettingsAndEachOpensItsRecord() {
        val settings = open(ArchivesSettingsActivity::class.java)
        settings.findViewById<View>(R.id.ll_update).performClick()
        // The started intent is reused to open the list screen itself.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(UpdateRecordListActivity::class.java.name, started.component!!.className)
        val list = open(UpdateRecordListActivity::class.java, started)
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        // The list shows exactly 10 rows, and tapping the first one starts RecordBaseActivity.
        assertEquals(10, rows.adapter!!.itemCount)
        tapRow(rows, 0)
        assertEquals(RecordBaseActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun theStudentProfilesListTheParentsChildren() {
        val screen = open(SelectStudentProfileActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rv)
        // Rows arrive asynchronously, and the layout pass after them binds the first row.
        awaitMain { (rows.adapter?.itemCount ?: 0) > 0 }
        layOut(screen)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("9001的孩子", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue("选择学生档案" in screenTexts(screen))
    }

    @Test
    fun aMonthPickedInTheMonthDialogComesBackAsYearAndMonth() {
        val screen = open(SelectStudentProfileActivity::class.java)
        // Starts as "none" so that a callback that never fires fails the check.
        var picked: String? = "none"
        // Opens on 2025-03. iv_left steps back a year to 2024, and tapping row 4 gives "2024-05",
        // so row 0 is January.
        com.ixtatix.student.dialog.SelectMonthDialog(screen, 1, "2025-03") { picked = it }.show()
        val dialog = ShadowDialog.getLatestDialog()
        // The wait lasts until the dialog has attached its click listener.
        awaitMain { dialog.findViewById<View>(R.id.iv_left).hasOnClickListeners() }
        dialog.findViewById<View>(R.id.iv_left).performClick()
        tapRow(dialog.findViewById(R.id.rv), 4)
        assertEquals("2024-05", picked)
    }
}
