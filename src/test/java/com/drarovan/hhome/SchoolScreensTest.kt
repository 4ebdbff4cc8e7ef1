/*
 * Drives signed-in school screens under Robolectric against a BackendServer on port 18080: the
 * mine tab's settings row, the subject archive switched to list style, a released collaboration
 * task's remind and album-publish buttons, and deleting a task from the class task list. Before
 * each test, setUp starts the server, runs startProviders, empties AppKvStore, resets
 * ClickGuard.lastKey and signs in by SMS code. After each test, tearDown stops the server and
 * calls resetRouter. The two task tests share taskList, which releases a task through
 * TeamTaskReleaseActivity and returns the list on one tab of ClassTaskActivity once its adapter
 * holds data.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.ClickGuard
import app.layoutres.IdRes as MenuIds
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ixtatix.student.ui.fragment.HomeSubjectFragment
import com.ixtatix.task.R as TaskR
import com.ixtatix.task.ui.ClassTaskActivity
import com.ixtatix.task.ui.activity.TeamTaskDetailsActivity
import com.ixtatix.task.ui.activity.TeamTaskReleaseActivity
import com.ixtatix.task.ui.fragment.ClassTaskFragment
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.lastToastTexts
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.texts
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.main.MainActivity
import com.velritor.mine.ui.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.concurrent.TimeUnit

/**
 * School screens a new user reaches after signing in: the mine tab's settings, the class subject
 * archive as a list, a collaboration task's reminder and album, and the class task list.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolScreensTest {
    /**
     * Each test gets a new server, started on port 18080 in setUp and stopped in tearDown.
     */
    private lateinit var server: BackendServer
    private val phone = "13600136000"
    /**
     * A getter, so each use reads the current test's Application rather than one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Emptying the store first means no login or admin flag from an earlier test carries into
        // this one.
        AppKvStore.clearAll()
        // The empty key makes the first guarded tap of this test count, whatever key the previous
        // test left behind.
        ClickGuard.lastKey = ""
        // Signs in only after the store is cleared; the task helpers then read the signed-in child
        // through AppKvStore.getChildItemOrLogin.
        loginBySmsCode(server, phone)
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /** Taps [view] past the half second in which the screens drop a second tap. */
    private fun tap(view: View) {
        // Waiting 600 ms of real time clears that window even when two taps follow each other.
        // Idling the main looper afterwards runs whatever the click posted.
        Thread.sleep(600)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * A depth-first search that checks a view before its children, in child order. It returns the
     * first TextView whose whole text equals text, or null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theMineTabsSettingsRowOpensTheSettings() {
        // setup() takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_mine).performClick()
        // Advances the paused main looper's clock by 400 ms, so delayed work posted by the tab
        // switch runs.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        val menu = main.findViewById<RecyclerView>(R.id.rv_mine)
        // Waits for the menu to report five rows before searching it for the settings row.
        await { (menu.adapter?.itemCount ?: 0) == 5 }
        // The page as the window lays it out, scrolled to its end where it scrolls.
        generateSequence(menu.parent as View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) }?.scrollBy(0, 10_000)
        // Runs work posted by the scroll before the row's visible rect is read.
        ShadowLooper.idleMainLooper()
        // findContainingItemView climbs from the matching TextView up to the row that is the
        // RecyclerView's direct child, so the tap goes to the whole row.
        val row = menu.findContainingItemView(find(menu, "设置")!!)!!
        // The whole row shows on the page.
        val shown = android.graphics.Rect()
        // getGlobalVisibleRect returns false when none of the row is on screen. Equal heights mean
        // the scrolled parent clips none of it.
        assertTrue(row.getGlobalVisibleRect(shown) && row.height > 0 && shown.height() == row.height)
        tap(row)
        // nextStartedActivity removes the intent it returns, so the settings start can be read
        // only once.
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theClassSubjectArchiveListsItsRecords() {
        // A plain AppCompatActivity hosts HomeSubjectFragment in android.R.id.content.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = HomeSubjectFragment()
        // commitNow runs the transaction at once, so the page's view exists for the lines below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The condition lays out the decor view before each check of the view model's subjectList.
        await { laidOut(host.window.decorView); page.mViewModel.subjectList.value != null }
        // The list style, chosen in the page's settings.
        tap(page.requireView().findViewById(R.id.iv_set))
        // receiveResult hands the settings intent back as if that screen had finished with
        // RESULT_OK and style 1.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("style", 1))
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        await { laidOut(host.window.decorView); list.childCount > 0 }
        // containsAll ignores the order of the texts and any other texts on the list.
        assertTrue(texts(list).containsAll(listOf("学业成绩", "过程性评价")))
    }

    /** Releases a task without pictures to the user's class and opens the class task list on [tab]. */
    private fun taskList(tab: Int): RecyclerView {
        // The 512-byte cover goes under the signed-in child's school; it.toByte() gives the bytes
        // 0, 1 … 255, then 0 again, so index 300 holds 44.
        val coverUrl = server.putFile(AppKvStore.getChildItemOrLogin().schoolId, "cover.jpg", ByteArray(512) { it.toByte() })
        // cover is the part of the URL after its last slash and before the first dot after that
        // slash: for …/abc.jpg it is abc.
        val template = TeamTemplateItem(cover = coverUrl.substringAfterLast('/').substringBefore('.'), coverUrl = coverUrl, id = "T1", title = "成长图册")
        val release = Robolectric.buildActivity(
            TeamTaskReleaseActivity::class.java,
            Intent(app, TeamTaskReleaseActivity::class.java).putExtra("data", template)
        ).setup().get()
        release.findViewById<EditText>(TaskR.id.et_title).setText("春游照片")
        release.findViewById<EditText>(TaskR.id.et_content).setText("请家长上传春游的照片")
        // Scope and end time are written straight into their TextViews rather than picked through
        // dialogs.
        release.findViewById<TextView>(TaskR.id.tv_scope).text = "一年级1班"
        release.findViewById<TextView>(TaskR.id.tv_end_time).text = "2099-06-01 18:00"
        release.findViewById<View>(TaskR.id.bt_release).performClick()
        // Waits for the release screen to finish before the task list opens.
        await { release.isFinishing }
        val tasks = Robolectric.buildActivity(ClassTaskActivity::class.java).setup().get()
        // Switches pages without animation, so the chosen tab is current before the layout below.
        tasks.findViewById<ViewPager2>(TaskR.id.vp_task).setCurrentItem(tab, false)
        laidOut(tasks.window.decorView)
        ShadowLooper.idleMainLooper()
        // Each ClassTaskFragment carries its type in its arguments as tab + 1: tab 0 finds type 1
        // and tab 1 finds type 2. single fails unless exactly one fragment matches.
        val list = tasks.supportFragmentManager.fragments.filterIsInstance<ClassTaskFragment>()
            .single { it.arguments?.getInt("type") == tab + 1 }.requireView().findViewById<RecyclerView>(TaskR.id.rv_task)
        await { laidOut(tasks.window.decorView); (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return list
    }

    @Test
    fun aTasksDetailsRemindAndPublishItsAlbum() {
        // A class admin, as the home tab stores it, sees the admin tab.
        AppKvStore.setAdmin(1)
        // Tab 1 is the fragment with type 2.
        val list = taskList(1)
        // Completes the task just released on the server, in the signed-in child's name, before
        // its details open.
        server.completeTask(server.lastTaskId(), AppKvStore.getChildItemOrLogin().childName)
        tap(laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView)
        // Builds the details activity from the intent the row's tap recorded, so it gets the same
        // extras.
        val details = Robolectric.buildActivity(TeamTaskDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waits for cooperationItem before searching the window for the buttons.
        await { details.cooperationItem != null }

        val remind = find(details.window.decorView, "提醒去完成")!!
        tap(remind)
        await { "提醒协作成功" in lastToastTexts() }
        // The same TextView shows a new label after the remind, which is why the test keeps the
        // reference it found before the tap.
        assertEquals("今日已提醒", (remind as TextView).text.toString())

        val publish = find(details.window.decorView, "发布图册")!!
        // isShown holds only when the view and all of its ancestors are visible.
        assertTrue(publish.isShown)
        tap(publish)
        // The confirm button is looked up inside the window of the latest dialog, the one the
        // publish tap opened.
        tap(find(ShadowDialog.getLatestDialog().window!!.decorView, "确认发布")!!)
        await { "发布成功" in lastToastTexts() }
        assertEquals("已发布", (publish as TextView).text.toString())
    }

    @Test
    fun aDeletedTaskIsGoneFromTheClassTaskList() {
        // Tab 0 is the fragment with type 1.
        val list = taskList(0)
        // Laid out again and again, the list asks for its next page while its footer shows.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // LoadMoreStatus.End means no further page is requested, so data then holds the whole
        // list.
        await { laidOut(list.rootView); adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Exactly one task, the one taskList released, is on the list before the delete.
        assertEquals(listOf("春游照片"), adapter.data.map { (it as com.velritor.commonlibrary.model.entity.task.TaskListData).title })
        // The tap on the row's iv_menu opens the dialog of actions that the next line reads.
        tap(laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(TaskR.id.iv_menu))
        // Lays out the dialog's RecyclerView so its rows exist for find.
        val menu = laidOut(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(MenuIds.rv))
        tap(find(menu, "删除")!!)
        // A second dialog, now the latest, asks to confirm the delete.
        tap(ShadowDialog.getLatestDialog().findViewById(MenuIds.tv_confirm))
        await { "删除成功" in lastToastTexts() }
        // Lays the list out again after the toast so its children reflect the updated data.
        laidOut(list)
        assertFalse(texts(list).contains("春游照片"))
    }
}
