/*
 * Drives the publish screens themselves against the local backend, signed in through OrgSession
 * with camera and storage permissions granted. click clears ClickGuard's last key before each tap
 * and idles the looper afterwards. clickRow also sleeps past the lists' throttle and lays the list
 * out so the row exists, and pickPicture answers a picker request with a real picture file.
 * Screens that start others are followed by building the next activity from the captured intent,
 * and results are handed back with receiveResult. Server state is checked through server.events()
 * or through titles, which reads list endpoints as the same user.
 */
package com.velritor.publish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.ClickGuard
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.ixtatix.organization.OrgSession
import com.ixtatix.organization.OrgSession.Companion.toastText
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.sdk.WebView
import com.velritor.commonlibrary.activity.BrowserActivity
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.JsBridge
import app.layoutres.IdRes as WebIds
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.velritor.publish.ui.activity.HomePublishActivity
import com.velritor.publish.ui.activity.dynamic.DynamicAddTagActivity
import com.velritor.publish.ui.activity.dynamic.PublishDynamicActivity
import com.velritor.publish.ui.activity.released.PersonRecordActivity
import com.velritor.publish.ui.activity.template.SendPicturesActivity
import com.velritor.publish.ui.activity.template.SendPicturesTabActivity
import com.velritor.publish.ui.activity.template.StartTaskActivity
import com.velritor.publish.ui.activity.template.SyncClassActivity
import com.velritor.publish.ui.activity.template.TemplateBrowseActivity
import com.velritor.publish.ui.activity.template.vm.SendPicturesVm
import com.velritor.publish.ui.fragment.template.SendPicturesChildFragment
import com.velritor.publish.ui.fragment.template.SendPicturesTabFragment
import com.velritor.publish.ui.fragment.template.StartTaskChildFrag
import com.velritor.publish.ui.fragment.template.StartTaskFragment
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.io.File

/** The publish screens brought back: a dynamic with its tags, pictures from a template, a task, a person's records. */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest {
    private lateinit var server: BackendServer
    /**
     * Read on each use rather than stored, since Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Runs before any screen opens. picturesScreen and myRecordsListWhatISent read the child
        // from AppKvStore, and titles reads the token from it.
        OrgSession(server, "13900002222").signIn()
        // Granted up front so that permission checks on the picture and camera paths pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        com.velritor.commonlibrary.closeAll()
        server.stop()
        resetRouter()
    }

    /**
     * Gives up quietly after ten seconds, leaving the assertion that follows to report the miss.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Also moves the main looper's clock, for work posted with a delay (lazy list loads).
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun click(view: View) {
        // Cleared before every tap so ClickGuard never drops the tap as a repeat of the previous
        // one.
        ClickGuard.lastKey = ""
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun lay(view: View) {
        // A fixed, exact size of 1080 by 1920 gives views a real size, so RecyclerViews create
        // their rows without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Past the lists' shared half-second click throttle.
        Thread.sleep(600)
        lay(list)
        // The view holder is null when the position has no laid-out row. The layout above provides
        // rows for positions that fit within 1920 px.
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Answers the picker the screen opened with one picture, and waits for its upload. */
    private fun pickPicture(screen: Activity) {
        // Writes a 2048-byte file to the cache directory so the picked media points at real bytes.
        val photo = File(app.cacheDir, "p.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; compressPath = photo.path; mimeType = "image/jpeg" }
        // The screen must already have started the picker for a result. That captured intent is
        // answered with RESULT_OK and the media list that PictureSelector puts into a result
        // intent.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(media)))
    }

    private fun dynamicScreen(): PublishDynamicActivity {
        val screen = Robolectric.buildActivity(PublishDynamicActivity::class.java).setup().get()
        // The screen is ready once its tag list holds at least one row from the server.
        await { screen.mDatabind.rvTag.adapter!!.itemCount > 0 }
        return screen
    }

    @Test
    fun aDynamicWithTextPicturesAndTagsIsPublishedToTheClass() {
        val screen = dynamicScreen()
        lay(screen.window.decorView)
        clickRow(screen.mDatabind.rvRecipients, 0)
        // Tapping the first recipient row opens a dialog, and the first row of that dialog's list
        // is tapped next.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0)
        pickPicture(screen)
        // ViewModelProvider on the activity returns the screen's own upload model, so its result
        // reflects the picture just picked.
        val upload = ViewModelProvider(screen)[UploadPicturesVm::class.java]
        await { upload.uploadResult.value is ResultState.Success }
        // A second tag, chosen on the tag screen; the class's first tag is already there.
        click(screen.findViewById(R.id.cl_tag))
        val forTags = shadowOf(screen).nextStartedActivityForResult
        val tags = Robolectric.buildActivity(DynamicAddTagActivity::class.java, forTags.intent).setup().get()
        // The tag screen must list six tags. Row 4 is the one added here; row 1 holds the class
        // tag, as theClassTagStaysOnADynamic shows.
        await { tags.mDatabind.tagRecycler.adapter!!.itemCount == 6 }
        clickRow(tags.mDatabind.tagRecycler, 4)
        click(tags.findViewById(R.id.tv_issue))
        // Passes the tag screen's own result intent back with code 100.
        shadowOf(screen).receiveResult(forTags.intent, 100, shadowOf(tags).resultIntent)
        click(screen.findViewById(R.id.scope))
        // Ticks the checkbox in the scope popup. The stored event must then carry isShow as 2.
        click(shadowOf(app).latestPopupWindow.contentView.findViewById<CheckBox>(R.id.cb_only))
        screen.mDatabind.etContent.setText("今天去春游")
        click(screen.findViewById(R.id.tv_issue))
        await { screen.isFinishing }
        val event = server.events().single()
        // The ids c1 and s1 must appear side by side, quoted, alongside the text, the picture
        // element and the visibility flag.
        assertTrue(event, event.contains("今天去春游") && event.contains("\"c1\",\"s1\"") && event.contains("Picture")
            && event.contains("\"isShow\":\"2\""))
    }

    @Test
    fun aDynamicWithNothingWrittenIsRefused() {
        val screen = dynamicScreen()
        click(screen.findViewById(R.id.tv_issue))
        // No text, picture or tag was given, so the refusal toast must show and no event may reach
        // the server.
        assertEquals("必须输入内容", toastText())
        assertTrue(server.events().isEmpty())
    }

    @Test
    fun theClassTagStaysOnADynamic() {
        val tags = Robolectric.buildActivity(DynamicAddTagActivity::class.java).setup().get()
        await { tags.mDatabind.tagRecycler.adapter!!.itemCount == 6 }
        clickRow(tags.mDatabind.tagRecycler, 1)
        assertEquals("此标签不可删除", toastText())
        // The refused tap shows its toast, and row 1 must stay checked.
        assertTrue((tags.mDatabind.tagRecycler.adapter as BaseQuickAdapter<*, *>).data.map { it as TagItem }[1].isChecked)
    }

    private fun picturesScreen(withChild: Boolean = true): SendPicturesActivity {
        // The stored child supplies the childId extra as its id and name joined by a comma; an id
        // of 9 with name X gives 9,X.
        val child = AppKvStore.getChildItemOrLogin()
        val intent = Intent(app, SendPicturesActivity::class.java).putExtra("id", "801").putExtra("cover", "801")
            .putExtra("styles", "{\"template\":\"801\"}")
        // Leaving the child out gives a screen with no recipient, which
        // picturesWithNoRecipientAreRefused relies on.
        if (withChild) intent.putExtra("childId", "${child.childId},${child.childName}")
        val screen = Robolectric.buildActivity(SendPicturesActivity::class.java, intent).setup().get()
        // Tapping the cover starts the picker, which pickPicture answers on the next line.
        click(screen.findViewById(R.id.iv_cover))
        pickPicture(screen)
        screen.mDatabind.etTitle.setText("春游记录")
        screen.mDatabind.etContent.setText("大家玩得很开心")
        return screen
    }

    /**
     * A fresh OrgSession for the same phone reuses the stored token instead of signing in again.
     * It reads a GET endpoint and returns the title of each entry under data.items.
     */
    private fun titles(path: String) = OrgSession(server, "13900002222").apply { token = AppKvStore.getAccessToken()!! }
        .call("GET", path).getAsJsonObject("data").getAsJsonArray("items").map { it.asJsonObject.get("title").asString }

    @Test
    fun picturesFromATemplateAreSentToTheChild() {
        val screen = picturesScreen()
        click(screen.findViewById(R.id.bt_issue))
        await { screen.isFinishing }
        // The latest toast is used as the failure message, so a refusal shows what the screen
        // said.
        assertTrue(toastText(), screen.isFinishing)
        assertEquals(listOf("春游记录"), titles("jiajia-edu/mySend/getList?type=0"))
        val child = AppKvStore.getChildItemOrLogin()
        // The published album must appear both in the sent list and in the child's archive.
        assertEquals(listOf("春游记录"), titles("jiajia-edu/archive/getArchiveByChildList?childCardId=${child.childId}"))
    }

    @Test
    fun picturesSavedAsADraftAreFoundInDrafts() {
        val screen = picturesScreen()
        // On this screen tv_issue saves a draft, as the draft toast and the still-empty sent list
        // confirm.
        click(screen.findViewById(R.id.tv_issue))
        await { screen.isFinishing }
        assertEquals("保存草稿成功", toastText())
        assertEquals(listOf("春游记录"), titles("jiajia-edu/diary/getDraftList?type=0"))
        assertTrue(titles("jiajia-edu/mySend/getList?type=0").isEmpty())
    }

    @Test
    fun picturesWithNoRecipientAreRefused() {
        val screen = picturesScreen(withChild = false)
        click(screen.findViewById(R.id.bt_issue))
        assertEquals("必须先选择接收人", toastText())
        assertTrue(titles("jiajia-edu/mySend/getList?type=0").isEmpty())
    }

    @Test
    fun syncingToTheClassIsChosenOnItsScreen() {
        val screen = Robolectric.buildActivity(SendPicturesActivity::class.java).setup().get()
        click(screen.findViewById(R.id.cl_synchronize))
        val forSync = shadowOf(screen).nextStartedActivityForResult
        val sync = Robolectric.buildActivity(SyncClassActivity::class.java, forSync.intent).setup().get()
        // Ticks the second checkbox directly. Once its result is handed back, the send screen's
        // third action must read 同步.
        sync.mDatabind.checkBoxTwo.isChecked = true
        click(sync.findViewById(R.id.tv_issue))
        // Result code 100, carrying the sync screen's own result intent.
        shadowOf(screen).receiveResult(forSync.intent, 100, shadowOf(sync).resultIntent)
        assertEquals("同步", screen.mDatabind.thirdActionText.text.toString())
    }

    @Test
    fun aTaskIsStartedFromAChosenTemplate() {
        // Type 3 here matches the template type that startingATaskListsTheSchoolsTaskTemplates in
        // PublishFlowTest loads.
        val start = Robolectric.buildActivity(StartTaskActivity::class.java,
            Intent(app, StartTaskActivity::class.java).putExtra("taskType", 3).putExtra("isSelect", true)).setup().get()
        var list: RecyclerView? = null
        // The task list sits in a child fragment of StartTaskFragment. Both may be absent until
        // layout creates them, so the lookup repeats on every pass.
        await {
            lay(start.window.decorView)
            list = start.supportFragmentManager.fragments.filterIsInstance<StartTaskFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<StartTaskChildFrag>()?.firstOrNull()?.mDatabind?.rv
            (list?.adapter?.itemCount ?: 0) > 0
        }
        clickRow(list!!, 0)
        // The row tap starts the template browse screen, which is built here from that intent.
        val browse = Robolectric.buildActivity(TemplateBrowseActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        await { browse.mDatabind.tvTitle.text.toString() == "每日阅读打卡" }
        click(browse.findViewById(R.id.bt))
        // Using the template must finish both the browse screen and the start screen behind it.
        assertTrue(browse.isFinishing && start.isFinishing)
    }

    @Test
    fun tappingUseOnASignTemplateThatHasNotLoadedDoesNothing() {
        // An id the server does not know, so the template never loads; the tap comes before its answer anyway.
        val browse = Robolectric.buildActivity(TemplateBrowseActivity::class.java,
            Intent(app, TemplateBrowseActivity::class.java).putExtra("type", 3).putExtra("id", "899").putExtra("isSelect", true)).setup().get()
        click(browse.findViewById(R.id.bt))
        // The early tap must neither finish the screen nor start another one.
        assertFalse(browse.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Taps the publish menu's [entry], opens the screen it starts, then lays it out until [rows] finds a template past the blank one. */
    private fun <T : Activity> templatesOn(entry: Int, screen: Class<T>, rows: (T) -> RecyclerView?): Pair<T, RecyclerView> {
        // A fresh publish menu is built on each call; tapping its entry starts the template
        // screen.
        val home = Robolectric.buildActivity(HomePublishActivity::class.java).setup().get()
        click(home.findViewById(entry))
        val opened = Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
        var list: RecyclerView? = null
        // More than one row is required because row 0 is the blank template.
        await { lay(opened.window.decorView); list = rows(opened); (list?.adapter?.itemCount ?: 0) > 1 }
        return opened to list!!
    }

    /** Taps the template at [position]; its dialog stays open past the half second a template without pictures closes in, showing them. */
    private fun chooseTemplate(list: RecyclerView, position: Int, title: String): android.app.Dialog {
        clickRow(list, position)
        val dialog = ShadowDialog.getLatestDialog()
        // Advances the looper clock by 600 ms, past the half second in which a template without
        // pictures closes its dialog.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(dialog.isShowing)
        assertTrue(com.velritor.commonlibrary.texts(dialog.window!!.decorView).contains(title))
        // The banner's pager must hold exactly two pages.
        assertEquals(2, dialog.findViewById<com.stx.xhb.androidx.XBanner>(R.id.banner).viewPager.adapter!!.count)
        return dialog
    }

    @Test
    fun aCollaborationTemplateShowsItsPicturesAndItsPageStartsTheTask() {
        AppKvStore.setAdmin(1)
        // The 协作 tab, after 推荐.
        val (start, list) = templatesOn(R.id.dtv_team, StartTaskActivity::class.java) {
            // Switching the pager to page 1 lets the fragment tagged f1 be created, so the lookup
            // below can find its list.
            it.mDatabind.viewPage.currentItem = 1
            (it.supportFragmentManager.findFragmentByTag("f1") as StartTaskFragment?)
                ?.childFragmentManager?.fragments?.filterIsInstance<StartTaskChildFrag>()?.firstOrNull()?.mDatabind?.rv
        }
        click(chooseTemplate(list, 1, "亲子协作任务").findViewById(R.id.button))
        val page = com.velritor.commonlibrary.open(BrowserActivity::class.java, shadowOf(app).nextStartedActivity)
        // The page that opens must edit template 804.
        assertTrue(page.intent.getStringExtra("url")!!.contains("editAlbumTemplate/804/"))
        // Calls the bridge as the page would, reporting cooperationSuccess. The start screen must
        // then finish.
        JsBridge(page.findViewById<ViewGroup>(WebIds.web_container).getChildAt(0) as WebView, page).success("cooperationSuccess")
        assertTrue(start.isFinishing)
    }

    @Test
    fun aPicturesTemplateShowsItsPicturesAndItsPageOpensTheSendScreen() {
        val (_, list) = templatesOn(R.id.dtv_photo, SendPicturesTabActivity::class.java) {
            it.supportFragmentManager.fragments.filterIsInstance<SendPicturesTabFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<SendPicturesChildFragment>()?.firstOrNull()?.mDatabind?.rvReleased
        }
        click(chooseTemplate(list, 1, "春游记录").findViewById(R.id.button))
        val page = com.velritor.commonlibrary.open(BrowserActivity::class.java, shadowOf(app).nextStartedActivity)
        // Calling getData with an empty JSON array must start the send screen for template 801.
        JsBridge(page.findViewById<ViewGroup>(WebIds.web_container).getChildAt(0) as WebView, page).getData("[]")
        val send = Robolectric.buildActivity(SendPicturesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("801", send.intent.getStringExtra("id"))
    }

    @Test
    fun myRecordsListWhatISent() {
        val child = AppKvStore.getChildItemOrLogin()
        val send = SendPicturesVm()
        // The album is sent through the view model with the stored child's school, child and class
        // ids, so it lists under that child.
        send.addAlbum(child.schoolId, "801", "春游记录", "大家玩得很开心", "f1", child.childName, "1", null, null, null, null,
            listOf(RangeList(child.childId, child.classId)))
        await { send.albumAddResult.value != null }
        val records = Robolectric.buildActivity(PersonRecordActivity::class.java).setup().get()
        // Lays out the records screen on each pass until its list holds at least one row.
        await { lay(records.window.decorView); (records.mDatabind.rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("春游记录"), (records.mDatabind.rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as ArchiveByChildItem).title })
    }
}
