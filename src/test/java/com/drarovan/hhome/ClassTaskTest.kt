/*
 * Robolectric tests of class cooperation tasks against a BackendServer on port 18080. A user signs
 * in by SMS code and fills TeamTaskReleaseActivity for a template whose cover the server stores.
 * The server then marks the released task done for the user's child, and the tests walk through
 * the task list, details, clock-in list, photos and menus. One test checks that a past end time is
 * refused before any task reaches the server. Another checks that a class admin can make a diary
 * from a task's menu, which then shows among the released items. Screens are built directly with
 * Robolectric and checked through their view trees.
 */
package com.drarovan.hhome

import app.common.ClickGuard
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.ixtatix.task.R as TaskR
import com.ixtatix.task.ui.ClassTaskActivity
import com.ixtatix.task.ui.activity.TeamClockListActivity
import com.ixtatix.task.ui.activity.TeamLookPhotoActivity
import com.ixtatix.task.ui.activity.TeamTaskDetailsActivity
import com.ixtatix.task.ui.activity.TeamTaskReleaseActivity
import com.velritor.commonlibrary.model.entity.task.TaskListData
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.AppKvStore
import androidx.viewpager2.widget.ViewPager2
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddVm
import com.ixtatix.task.ui.fragment.ClassTaskFragment
import com.velritor.publish.ui.activity.released.MyReleasedActivity
import com.velritor.publish.ui.fragment.released.MyReleasedFragment
import com.velritor.commonlibrary.model.entity.template.MySendItem
import org.robolectric.shadows.ShadowDialog
import app.layoutres.IdRes as MenuIds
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
import org.robolectric.shadows.ShadowToast

/**
 * Releasing a cooperation task to the class, and the task list, details, clock-in list and
 * photos that follow, against the server's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClassTaskTest {
    private lateinit var server: BackendServer
    /**
     * The number each test signs in with through loginBySmsCode.
     */
    private val phone = "13700137000"
    /**
     * Read anew each time, because Robolectric gives every test its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Cleared so no token or child from another test's sign-in is found; loginBySmsCode waits
        // until a child is stored again.
        AppKvStore.clearAll()
        // The double-click guard keeps the last click across tests, whose clocks start over.
        ClickGuard.lastKey = ""
    }

    @After
    fun tearDown() {
        // The server is stopped and the router reset, so the next test can start both on a new
        // Application.
        server.stop()
        resetRouter()
    }

    /**
     * Every TextView's text under a view, depth first in child order; the menu and screen checks
     * compare these lists.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The latest toast's texts joined with ", ", since the app's toasts carry text in a custom
     * view; null when no toast has shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    /** The release screen for a template whose cover is a stored file, with its fields filled in. */
    private fun releaseScreen(endTime: String): TeamTaskReleaseActivity {
        // The cover file is stored under the child's school id. The template's cover is the URL's
        // last path part without its extension, so a URL ending /abc.jpg gives abc.
        val coverUrl = server.putFile(AppKvStore.getChildItemOrLogin().schoolId, "cover.jpg", ByteArray(512) { it.toByte() })
        val template = TeamTemplateItem(cover = coverUrl.substringAfterLast('/').substringBefore('.'), coverUrl = coverUrl, id = "T1", title = "成长图册")
        // The template is passed as the data extra.
        val release = Robolectric.buildActivity(
            TeamTaskReleaseActivity::class.java,
            Intent(app, TeamTaskReleaseActivity::class.java).putExtra("data", template)
        ).setup().get()
        release.findViewById<EditText>(TaskR.id.et_title).setText("春游照片")
        release.findViewById<EditText>(TaskR.id.et_content).setText("请家长上传春游的照片")
        // Scope and end time are set on their text views directly, with no pickers. The end time
        // is in yyyy-MM-dd HH:mm form.
        release.findViewById<TextView>(TaskR.id.tv_scope).text = "一年级1班"
        release.findViewById<TextView>(TaskR.id.tv_end_time).text = endTime
        return release
    }

    @Test
    fun releasedTaskIsListedWithItsDetailsClockInsAndPhotos() {
        loginBySmsCode(server, phone)
        // An end time far ahead, so the release passes the past-time check that the second test
        // trips.
        val release = releaseScreen("2099-06-01 18:00")
        release.findViewById<View>(TaskR.id.bt_release).performClick()
        // The release screen finishing is what this test takes as a successful release.
        await { release.isFinishing }
        assertTrue(release.isFinishing)
        // lastTaskId is the task just released. Completing it for the signed-in user's child gives
        // the details screen one of one done.
        val taskId = server.lastTaskId()
        val child = AppKvStore.getChildItemOrLogin().childName
        server.completeTask(taskId, child)

        // The class task list (the class fragment's "班级任务") shows it.
        val tasks = Robolectric.buildActivity(ClassTaskActivity::class.java).setup().get()
        val list = tasks.findViewById<RecyclerView>(TaskR.id.rv_task)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // The first row is cast to TaskListData, the type the details screen takes as its taskData
        // extra.
        val item = (list.adapter as com.ixtatix.task.adapter.TaskListAdapter).getItem(0) as TaskListData
        assertEquals("春游照片", item.title)

        // Its details, as the publisher sees them: one of one done.
        val details = Robolectric.buildActivity(
            TeamTaskDetailsActivity::class.java,
            Intent(app, TeamTaskDetailsActivity::class.java).putExtra("taskData", item).putExtra("type", 2)
        ).setup().get()
        // cooperationItem is filled once the details request has answered, so the text check below
        // reads loaded data.
        await { details.cooperationItem != null }
        assertEquals("1/1已完成", details.findViewById<TextView>(TaskR.id.tv_clock).text.toString())

        // Who has clocked in, and the photos of those who have.
        details.findViewById<View>(TaskR.id.tv_clock).performClick()
        // The clock list's intent is taken from the shadow and built into a controller, so its
        // extras reach the list screen.
        val clockIntent = shadowOf(app).nextStartedActivity
        assertEquals(TeamClockListActivity::class.java.name, clockIntent.component?.className)
        val clocks = Robolectric.buildActivity(TeamClockListActivity::class.java, clockIntent).setup().get()
        // Only queued work is run here; there is no polling as for the other screens.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(clocks.window.decorView).contains("已完成 1"))

        // Past the double-click guard's half second.
        Thread.sleep(600)
        details.findViewById<View>(TaskR.id.look_album).performClick()
        ShadowLooper.idleMainLooper()
        val photoIntent = shadowOf(app).nextStartedActivity
        assertEquals(TeamLookPhotoActivity::class.java.name, photoIntent.component?.className)
        val photos = Robolectric.buildActivity(TeamLookPhotoActivity::class.java, photoIntent).setup().get()
        // The child's name among the screen's texts shows that the photos have loaded.
        await { texts(photos.window.decorView).contains(child) }
        assertTrue(texts(photos.window.decorView).contains(child))

        // The details' menu, for the one who made the task: edit, end and delete.
        Thread.sleep(600)
        details.findViewById<View>(TaskR.id.iv_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(MenuIds.rv)
        // The menu list is laid out at a fixed 1080 by 1920, so its rows exist as views before
        // their texts are read in order.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        assertEquals(listOf("修改协作内容", "结束协作", "删除"), texts(menu))
    }

    @Test
    fun anEndTimeAlreadyPastIsRefusedBeforeAnythingIsSent() {
        loginBySmsCode(server, phone)
        val release = releaseScreen("2020-01-01 08:00")
        release.findViewById<View>(TaskR.id.bt_release).performClick()
        // The refusal comes as a toast right after the tap, with no wait for the server.
        ShadowLooper.idleMainLooper()
        assertEquals("结束时间以过期", toast())
        // lastTaskId still reads 0, so no task reached the server.
        assertEquals(0L, server.lastTaskId())
    }

    @Test
    fun anAdminMakesATasksDiaryFromItsMenuAndFindsItAmongTheReleased() {
        loginBySmsCode(server, phone)
        val admins = ClassManagerAddVm()
        // Makes the signed-in user a class admin on the server, then waits for the answer before
        // the local flag below is set.
        admins.addAdmin(listOf(AppKvStore.getAccessToken()!!.userId))
        await { admins.addAdminResult.value != null }
        // As the home tab stores it from the class's user info.
        AppKvStore.setAdmin(1)
        val release = releaseScreen("2099-06-01 18:00")
        release.findViewById<View>(TaskR.id.bt_release).performClick()
        await { release.isFinishing }
        server.completeTask(server.lastTaskId(), AppKvStore.getChildItemOrLogin().childName)

        val tasks = Robolectric.buildActivity(ClassTaskActivity::class.java).setup().get()
        // Moves to the pager's second page so its fragment is made. That fragment is then found by
        // its type argument of 2, not by position.
        tasks.findViewById<ViewPager2>(TaskR.id.vp_task).setCurrentItem(1, false)
        // Laying out the whole window lets ViewPager2 create and attach the page's fragment.
        tasks.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tasks.window.decorView.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
        val list = tasks.supportFragmentManager.fragments.filterIsInstance<ClassTaskFragment>()
            .single { it.arguments?.getInt("type") == 2 }.requireView().findViewById<RecyclerView>(TaskR.id.rv_task)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out by hand so row 0 has a view holder whose menu icon can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Waits past the guard's half second since the last click.
        Thread.sleep(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(TaskR.id.iv_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(MenuIds.rv)
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 1920)
        // The first entry of the row's menu is the make-diary item, checked by its text.
        val made = menu.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("手动生成", made.text.toString())
        Thread.sleep(600)
        made.performClick()
        // Waits for the success toast that follows the server's answer.
        await { toast() == "生成日记成功" }
        assertEquals("生成日记成功", toast())

        val released = Robolectric.buildActivity(MyReleasedActivity::class.java).setup().get()
        val root = released.window.decorView
        var rows: RecyclerView? = null
        // Each poll lays out the window again, because the fragment and its rvDrafts list are
        // there only after layout and the list's data comes later.
        await {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            rows = released.supportFragmentManager.fragments.filterIsInstance<MyReleasedFragment>().firstOrNull()?.mDatabind?.rvDrafts
            (rows?.adapter?.itemCount ?: 0) > 0
        }
        // single() needs exactly one released item: the diary just made.
        val diary = (rows!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.single() as MySendItem
        // Compared as a pair so one assertion covers both: the diary keeps the task's title and
        // has message type 3.
        assertEquals("春游照片" to "3", diary.title to diary.message_type)
    }
}
