/*
 * Drives the child and class archive pages through Robolectric against a local BackendServer on
 * port 18080. Each test starts signed in, with the token and the first child stored in AppKvStore.
 * Data is seeded either by synchronous HTTP calls through get, post and call, or through view
 * models such as AddHonorVm and FamilyGrowthRecordVm. Screens are then opened as
 * ChildArchivesActivity pages through open and page, or as fragments in a bare activity through
 * classPage. The await helper keeps idling the main looper until an adapter reaches the expected
 * row count, and the test then checks adapter data, view state or started intents.
 */
package com.ixtatix.student

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixtatix.student.adapter.StudentArchiveHomeAdapter
import com.ixtatix.student.adapter.StudentBaseHomeAdapter
import com.ixtatix.student.adapter.StudentHealthHomeAdapter
import com.ixtatix.student.adapter.StudentJobHomeAdapter
import com.ixtatix.student.adapter.StudentSubjectHomeAdapter
import com.ixtatix.student.adapter.StudentHomeAlbumAdapter
import com.ixtatix.student.adapter.StudentHonorHomeAdapter
import com.ixtatix.student.ui.activity.ChildArchivesActivity
import com.ixtatix.student.ui.fragment.FamilyAlbumFragment
import com.ixtatix.student.ui.fragment.FamilyGrowthRecordFrag
import com.ixtatix.student.ui.fragment.FamilyHonorFragment
import com.ixtatix.student.ui.fragment.HomeAlbumFragment
import com.ixtatix.student.ui.fragment.HomeDynamicFragment
import com.ixtatix.student.ui.fragment.HomeBaseFragment
import com.ixtatix.student.ui.fragment.HomeGrowthRecordFrag
import com.ixtatix.student.ui.fragment.HomeHealthFragment
import com.ixtatix.student.ui.fragment.HomeHonorFragment
import com.ixtatix.student.ui.fragment.HomeJobFragment
import com.ixtatix.student.ui.fragment.HomeSubjectFragment
import com.ixtatix.student.ui.fragment.vm.FamilyGrowthRecordVm
import com.ixtatix.student.ui.fragment.vm.HomeJobVm
import com.velritor.commonlibrary.vm.HomeBgVm
import com.velritor.commonlibrary.adapter.DynamicHomeAdapter
import app.route.RouterNavigator
import com.ixtatix.student.ui.activity.vm.AddHonorVm
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.model.entity.student.MyChildItem
import com.velritor.commonlibrary.utils.AppKvStore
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import com.ixtatix.student.ui.activity.AddHonorActivity
import org.robolectric.shadows.ShadowDialog
import com.velritor.commonlibrary.lastToastTexts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem
import com.ixtatix.student.adapter.StudentArchiveAdapter
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.velritor.commonlibrary.tapRow

/**
 * The archive home of a child: the family archive (growth record, album, honours) against the
 * server's stand-in, for a user signed in with a password.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveHomeTest {
    /**
     * Started fresh in every setUp and stopped in tearDown; tests also write fixtures straight
     * into it with putFile and addAlbum.
     */
    private lateinit var server: BackendServer
    /**
     * Raw bearer token. It is lateinit so that call can tell the login request, sent before the
     * token exists, from every request after it.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        // Must be the same port that get and post build their URLs against.
        server = BackendServer.start(18080)
        startProviders()
        server.setPassword("13900139000", "secret123")
        // Sent while token is still uninitialised, so this request carries no Authorization
        // header.
        val login = post("jiajia/login/password", """{"mobile":"13900139000","password":"secret123"}""")
        val accessToken = Gson().fromJson(login.get("data"), AccessToken::class.java)
        AppKvStore.setAccessToken(accessToken)
        // From here on every call adds the bearer header, including the child list request on the
        // next line.
        token = accessToken.accessToken
        // The first child of the list becomes the current child that the class pages and tests
        // later read through AppKvStore.getChildItemOrLogin.
        val child = get("jiajia/user/getUserChildList").getAsJsonArray("data")[0]
        AppKvStore.setChildData(Gson().fromJson(child, ChildListItem::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun get(path: String): JsonObject = call(Request.Builder().url("http://127.0.0.1:18080/$path"))

    private fun post(path: String, json: String): JsonObject =
        call(Request.Builder().url("http://127.0.0.1:18080/$path").post(json.toRequestBody("application/json".toMediaType())))

    /**
     * Adds the header only once token is set. Runs the request synchronously on the test thread,
     * so the server holds the seeded data before any screen loads. Parses the whole body as a
     * JsonObject, and callers then pick "data". A response without a body throws on the !!.
     */
    private fun call(builder: Request.Builder): JsonObject {
        if (::token.isInitialized) builder.header("Authorization", "Bearer $token")
        val answer = OkHttpClient().newCall(builder.build()).execute().body!!.string()
        return Gson().fromJson(answer, JsonObject::class.java)
    }

    /**
     * Polls done for up to 10 seconds of real time. Each round runs main-looper tasks due within
     * the next 100 ms, then sleeps 20 ms so background request threads can post their results. On
     * timeout it returns without throwing, and the caller's assertion reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // One final idle delivers anything posted after done first held, including when done was
        // already true on the first check.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The family archive screen takes a MyChildItem extra. This is a different type from the
     * ChildListItem stored in setUp, so it is fetched from the family child list, and its first
     * entry is used.
     */
    private fun myChild(): MyChildItem =
        Gson().fromJson(get("jiajia-family/familyChild/getMyChildList").getAsJsonArray("data")[0], MyChildItem::class.java)

    /**
     * Passes false as the first argument, while the class honour test passes true. It waits only
     * until honourResult has any value, so a failed add still ends the wait.
     */
    private fun addHonour(childId: String) {
        val added = AddHonorVm()
        added.addHonour(false, childId, "三好学生", "2025-2026 第一学期", "f1")
        await { added.honourResult.value != null }
    }

    /**
     * When child is null, no "childItem" extra is added. setup takes the activity through create,
     * start and resume, and the explicit layout pass follows so the pager and lists have bounds.
     */
    private fun open(child: MyChildItem?): ChildArchivesActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChildArchivesActivity::class.java)
        if (child != null) intent.putExtra("childItem", child)
        val screen = Robolectric.buildActivity(ChildArchivesActivity::class.java, intent).setup().get()
        layout(screen)
        return screen
    }

    /**
     * Measures and lays out the whole decor view at a fixed 1080x1920, exactly, so the pager and
     * its RecyclerViews get real sizes and bind their rows.
     */
    private fun layout(screen: ChildArchivesActivity) {
        val root = screen.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The horizontal page list of the archive page of type [T], once it has [rows] rows. */
    private inline fun <reified T : Fragment> page(screen: ChildArchivesActivity, index: Int, rows: Int): RecyclerView {
        // Jumps without smooth scrolling. The layout pass afterwards lets ViewPager2 create the
        // fragment for that page.
        screen.findViewById<ViewPager2>(R.id.vp).setCurrentItem(index, false)
        layout(screen)
        var list: RecyclerView? = null
        // The list is looked up again each round because the fragment and its view may not exist
        // yet. If it never appears within the timeout, the list!! below throws.
        await {
            list = screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.findViewById(R.id.rv_page)
            (list?.adapter?.itemCount ?: 0) >= rows
        }
        return list!!
    }

    @Test
    fun theGrowthRecordShowsAnHonourAddedForTheChild() {
        val child = myChild()
        addHonour(child.childId)
        // Page 0 is the growth record. One added honour gives two rows: the first is a header
        // entry whose createTime carries the suffix checked below, and the honour follows at index
        // 1.
        val list = page<FamilyGrowthRecordFrag>(open(child), 0, 2)
        val items = (list.adapter as StudentArchiveHomeAdapter).data
        assertEquals(2, items.size)
        assertTrue(items[0].createTime.endsWith(" 更新"))
        assertEquals("三好学生", items[1].title)
    }

    @Test
    fun theAlbumShowsTheChildsPhotosOfTheMonth() {
        val child = myChild()
        // putFile returns a path, and the id is its last segment without the extension; for
        // example, ".../abc.jpg" gives "abc".
        val fileId = server.putFile("S1", "a.jpg", ByteArray(100) { it.toByte() }).substringAfterLast('/').substringBefore('.')
        // The body sends the id under "filedIds", the key this endpoint reads.
        post("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto",
            """{"albumId":"A1","childId":"${child.childId}","filedIds":["$fileId"]}""")
        // Page 1 is the album. Its adapter rows are groups of photos, and group 1 holds the one
        // photo added above.
        val list = page<FamilyAlbumFragment>(open(child), 1, 2)
        val groups = (list.adapter as StudentHomeAlbumAdapter).data
        assertEquals(2, groups.size)
        assertEquals(fileId, groups[1].single().fileId)
    }

    @Test
    fun theHonourPageShowsTheChildsHonours() {
        val child = myChild()
        addHonour(child.childId)
        // Page 2 is the honour page, and again row 0 precedes the honour itself.
        val list = page<FamilyHonorFragment>(open(child), 2, 2)
        assertEquals("三好学生", (list.adapter as StudentHonorHomeAdapter).data[1].title)
    }

    @Test
    fun aDeletedEntryLeavesTheGrowthRecord() {
        val child = myChild()
        addHonour(child.childId)
        // The view model is used on its own, with no screen. The null month here returns the
        // honour, while "2000-01" in the next test returns nothing for the same data.
        val vm = FamilyGrowthRecordVm()
        vm.loadStudentArchive(true, child.childId, null, 0)
        await { vm.studentArchives.value != null }
        // single() also asserts that the added honour is the only entry.
        vm.deleteArchives(listOf(vm.studentArchives.value!!.listData.single().id))
        await { vm.deleteResult.value != null }
        assertTrue(vm.deleteResult.value!!.message!!.contains("成功"))
        // Cleared because await waits for a non-null value; without this, the old list would end
        // the next wait at once.
        vm.studentArchives.value = null
        vm.loadStudentArchive(true, child.childId, null, 0)
        await { vm.studentArchives.value != null }
        assertTrue(vm.studentArchives.value!!.listData.isEmpty())
    }

    @Test
    fun theGrowthRecordOfAnotherMonthIsEmpty() {
        val child = myChild()
        addHonour(child.childId)
        val vm = FamilyGrowthRecordVm()
        vm.loadStudentArchive(true, child.childId, "2000-01", 0)
        await { vm.studentArchives.value != null }
        // isEmpty is a property of the loaded result itself, not a check of listData.
        assertTrue(vm.studentArchives.value!!.isEmpty)
    }

    @Test
    fun backFirstLeavesEditMode() {
        val screen = open(myChild())
        // The ViewModel is scoped to the activity, so this is the same HomeBgVm the screen
        // observes. Setting backPressEnabled puts the screen into edit mode, and iv_delete
        // appears.
        val edit = ViewModelProvider(screen)[HomeBgVm::class.java].backPressEnabled
        edit.value = true
        ShadowLooper.idleMainLooper()
        assertTrue(screen.findViewById<View>(R.id.iv_delete).isShown)
        // The first back press only leaves edit mode; the second one, below, finishes the screen.
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)
        assertFalse(screen.findViewById<View>(R.id.iv_delete).isShown)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /** The class archive page [fragment], hosted as the class home hosts it, once its page list has [rows] rows. */
    private fun classPage(fragment: Fragment, rows: Int): RecyclerView {
        // The fragment is hosted in a plain AppCompatActivity. commitNow makes its view exist
        // before the wait starts.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = host.window.decorView
        var list: RecyclerView? = null
        // Layout runs inside every round because rows arrive asynchronously and must be laid out
        // again to be bound. With rows 0, the wait ends on the first round.
        await {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            list = fragment.view?.findViewById(R.id.rv_page)
            (list?.adapter?.itemCount ?: 0) >= rows
        }
        return list!!
    }

    @Test
    fun theClassGrowthRecordShowsTheChildsRecords() {
        // The class pages read the current child from AppKvStore, as set in setUp.
        addHonour(AppKvStore.getChildItemOrLogin().childId)
        val items = (classPage(HomeGrowthRecordFrag(), 2).adapter as StudentArchiveHomeAdapter).data
        assertEquals("三好学生", items[1].title)
    }

    @Test
    fun theClassHonourPageShowsAClassHonour() {
        val added = AddHonorVm()
        // A first argument of true adds the honour as a class honour.
        added.addHonour(true, AppKvStore.getChildItemOrLogin().childId, "优秀班干部", "2025-2026 第一学期", "f1")
        await { added.honourResult.value != null }
        val items = (classPage(HomeHonorFragment(), 2).adapter as StudentHonorHomeAdapter).data
        assertEquals("优秀班干部", items[1].title)
    }

    @Test
    fun theClassAlbumShowsTheChildsClassPhotos() {
        val child = AppKvStore.getChildItemOrLogin()
        // Creates a class album for the child's classId, and the edu photo endpoint then files the
        // photo into it.
        val albumId = server.addAlbum("class", child.classId, "春游")
        val fileId = server.putFile("S1", "a.jpg", ByteArray(100) { it.toByte() }).substringAfterLast('/').substringBefore('.')
        post("jiajia-edu/classAlbum/addArchiveAlbumPhoto", """{"albumId":"$albumId","childId":"${child.childId}","filedIds":["$fileId"]}""")
        val groups = (classPage(HomeAlbumFragment(), 2).adapter as StudentHomeAlbumAdapter).data
        assertEquals(fileId, groups[1].single().fileId)
    }

    @Test
    fun addingOnTheClassAlbumPageOpensTheClassActivityAlbum() {
        val fragment = HomeAlbumFragment()
        // With 0 rows the wait ends immediately, so the album state is awaited separately before
        // the add button is clicked.
        classPage(fragment, 0)
        await { fragment.mViewModel.classAlbumState.value != null }
        fragment.requireView().findViewById<View>(R.id.iv_add).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("班级活动", next.getStringExtra("albumName"))
        // getIntExtra defaults to 1 here, so a 0 proves that the intent carried the extra.
        assertEquals(0, next.getIntExtra("albumIsDelete", 1))
    }

    @Test
    fun anHonourSubmittedOnItsScreenClosesIt() {
        // Built without extras, and the view model is then driven directly with an uploaded file
        // id.
        val screen = Robolectric.buildActivity(AddHonorActivity::class.java).setup().get()
        val fileId = server.putFile("S1", "a.jpg", ByteArray(100) { it.toByte() }).substringAfterLast('/').substringBefore('.')
        // What the screen submits once its picture is uploaded.
        screen.mViewModel.addHonour(true, AppKvStore.getChildItemOrLogin().childId, "三好学生", "2025-2026 第一学期", fileId)
        await { screen.isFinishing }
        // The screen finishes itself with result code 200 once the add succeeds.
        assertEquals(200, shadowOf(screen).resultCode)
    }

    @Test
    fun theBasePageShowsTheChildsBaseRecord() {
        val child = AppKvStore.getChildItemOrLogin()
        post("jiajia-edu/archiveStudent/addStudentBase", """{"childId":"${child.childId}","classId":"${child.classId}","name":"小明","nativePlace":"杭州"}""")
        val items = (classPage(HomeBaseFragment(), 2).adapter as StudentBaseHomeAdapter).data
        assertEquals("杭州", items[1].nativePlace)
    }

    @Test
    fun theJobPageShowsAJobAddedForTheChild() {
        val child = AppKvStore.getChildItemOrLogin()
        post("jiajia-edu/archiveStudent/addStudentJob", """{"childId":"${child.childId}","classId":"${child.classId}","jobName":"班长","schoolTerm":"2025-2026 第一学期"}""")
        // The job adapter rows are pages of groups: pages[1] holds one group, and that group's
        // list holds the one job.
        val pages = (classPage(HomeJobFragment(), 2).adapter as StudentJobHomeAdapter).data
        assertEquals("班长", pages[1].single().list.single().jobName)
    }

    @Test
    fun aDeletedJobIsReportedAsDeleted() {
        val child = AppKvStore.getChildItemOrLogin()
        // The body has no classId, but the list query below filters by both classId and childId.
        post("jiajia-edu/archiveStudent/addStudentJob", """{"childId":"${child.childId}","jobName":"班长","schoolTerm":"2025-2026 第一学期"}""")
        val jobs = get("jiajia-edu/archiveStudent/getJobList?classId=${child.classId}&childId=${child.childId}").getAsJsonArray("data")
        val vm = HomeJobVm()
        // jobs[0] is a group, and the id comes from the first job inside it.
        vm.jobDelete(listOf(jobs[0].asJsonObject.getAsJsonArray("list")[0].asJsonObject.get("id").asString))
        await { vm.deleteResult.value != null }
        assertTrue(vm.deleteResult.value!!.message!!.contains("成功"))
    }

    @Test
    fun theHealthPageShowsAHealthRecordAddedForTheChild() {
        val child = AppKvStore.getChildItemOrLogin()
        // getHealth returns an empty health template. The test fills in testTime and posts it back
        // whole as the new record.
        val blank = get("jiajia-edu/archiveStudent/getHealth?classId=${child.classId}&childId=${child.childId}").getAsJsonObject("data")
        blank.addProperty("testTime", "2026-09-01")
        post("jiajia-edu/archiveStudent/addHealth", blank.toString())
        // Three rows: row 0 is the header whose title carries the update suffix, and row 1 lists
        // fields, whose second entry holds the testTime set above.
        val pages = (classPage(HomeHealthFragment(), 3).adapter as StudentHealthHomeAdapter).data
        assertTrue(pages[0][0].title.endsWith(" 更新"))
        assertEquals("2026-09-01", pages[1][1].value)
    }

    @Test
    fun theSubjectPageShowsTheChildsSubjectRecord() {
        // Nothing is seeded here; the server already holds two subject records for the child, and
        // drop(1) skips the header row.
        val pages = (classPage(HomeSubjectFragment(), 3).adapter as StudentSubjectHomeAdapter).data
        assertEquals(listOf("学业成绩", "过程性评价"), pages.drop(1).map { it.subjectjson!!.subjectName })
    }

    @Test
    fun theDynamicPageShowsADynamicPostedToTheClass() {
        val classId = AppKvStore.getChildItemOrLogin().classId
        post("jiajia-edu/classEvent/addEvent", """{"classId":"$classId","children":["$classId"],"content":"今天去春游"}""")
        val items = (classPage(HomeDynamicFragment(), 2).adapter as DynamicHomeAdapter).data
        assertEquals("今天去春游", items[1].content)
    }

    @Test
    fun theDynamicPageReloadsWhenThePublishScreenItOpenedComesBackDone() {
        val classId = AppKvStore.getChildItemOrLogin().classId
        post("jiajia-edu/classEvent/addEvent", """{"classId":"$classId","children":["$classId"],"content":"今天去春游"}""")
        val fragment = HomeDynamicFragment()
        val list = classPage(fragment, 2)
        // iv_add starts the publish screen for a result, and the test plays that screen by posting
        // a second event and returning RESULT_OK.
        fragment.requireView().findViewById<View>(R.id.iv_add).performClick()
        val host = shadowOf(fragment.requireActivity())
        val started = host.nextStartedActivityForResult
        assertEquals("com.velritor.publish.ui.activity.dynamic.PublishDynamicActivity", started.intent.component!!.className)
        post("jiajia-edu/classEvent/addEvent", """{"classId":"$classId","children":["$classId"],"content":"明天去博物馆"}""")
        // receiveResult needs the same intent that was started, taken from
        // nextStartedActivityForResult.
        host.receiveResult(started.intent, Activity.RESULT_OK, null)
        // Only the reload that follows RESULT_OK can bring in the second event, since it was
        // posted after the first load.
        await { (list.adapter as DynamicHomeAdapter).data.any { it.content == "明天去博物馆" } }
        assertTrue((list.adapter as DynamicHomeAdapter).data.any { it.content == "明天去博物馆" })
    }

    @Test
    fun theClassHomeFindsTheArchivePagesByRoute() {
        assertTrue(RouterNavigator.getFragment("/student/HomeDynamicFragment") is HomeDynamicFragment)
    }

    /** Asks [fragment]'s settings (iv_set) for the list style, as the settings screen answers; the list of that style. */
    private fun listStyle(fragment: Fragment): RecyclerView {
        // The ClickGuard pause inside click lets this tap through even right after the page
        // loaded. The settings screen is answered with style 1, which switches the fragment to its
        // list style shown in rv.
        val host = fragment.requireActivity()
        click(fragment.requireView().findViewById(R.id.iv_set))
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("style", 1))
        return fragment.requireView().findViewById(R.id.rv)
    }

    /** The rows of [list] once its pages settle: laid out again and again, a short list asks for its next page when its footer shows. */
    private fun settled(list: RecyclerView): List<*> {
        // Each round lays out again, so that in a short list the load-more footer becomes visible
        // and asks for the next page. The wait ends when the status reaches End, or at once for an
        // adapter without LoadMoreModule; on timeout, the rows loaded so far are returned.
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        await {
            layout(list.rootView)
            adapter !is LoadMoreModule || adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        return adapter.data
    }

    /**
     * Overload of layout for any root view, used where the list is not in a ChildArchivesActivity.
     */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Past the half second in which the archive pages drop a second tap (ClickGuard). */
    private fun click(view: View) {
        // Real time, not looper time: just over the 500 ms window, so back-to-back taps within one
        // test are not dropped.
        Thread.sleep(510)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The class home's delete button on the page at [index], then OK in the confirm dialog. */
    private fun deleteTicked(fragment: Fragment, index: Int) {
        // The indices are the class home's page numbers: 6 for health and 5 for job in the tests
        // below.
        ViewModelProvider(fragment.requireActivity())[HomeBgVm::class.java].deleteIndex.value = index
        ShadowLooper.idleMainLooper()
        // The !! fails when no confirm dialog appeared for that index.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun theClassGrowthRecordListKeepsItsRecordsAfterARefresh() {
        addHonour(AppKvStore.getChildItemOrLogin().childId)
        val fragment = HomeGrowthRecordFrag()
        classPage(fragment, 2)
        val list = listStyle(fragment)
        assertEquals(listOf("三好学生"), settled(list).map { (it as ArchiveByChildItem).title })
        fragment.refreshData()
        // A refresh must neither duplicate nor drop rows: the same single title before and after.
        assertEquals(listOf("三好学生"), settled(list).map { (it as ArchiveByChildItem).title })
    }

    @Test
    fun theFamilyGrowthRecordListsTheRecordsInItsListStyle() {
        val child = myChild()
        addHonour(child.childId)
        val screen = open(child)
        // Waiting for two rows first ensures the fragment exists before its settings are clicked.
        page<FamilyGrowthRecordFrag>(screen, 0, 2)
        val list = listStyle(screen.supportFragmentManager.fragments.filterIsInstance<FamilyGrowthRecordFrag>().single())
        assertEquals(listOf("三好学生"), settled(list).map { (it as ArchiveByChildItem).title })
        assertTrue(list.isShown)
    }

    @Test
    fun aClassHealthRecordIsTickedAndDeletedInTheListStyle() {
        val child = AppKvStore.getChildItemOrLogin()
        val blank = get("jiajia-edu/archiveStudent/getHealth?classId=${child.classId}&childId=${child.childId}").getAsJsonObject("data")
        blank.addProperty("testTime", "2026-09-01")
        post("jiajia-edu/archiveStudent/addHealth", blank.toString())
        val fragment = HomeHealthFragment()
        classPage(fragment, 3)
        val list = listStyle(fragment)
        assertEquals(1, settled(list).size)
        // iv_v_select enters selection mode; tapRow then ticks the first row.
        click(fragment.requireView().findViewById(R.id.iv_v_select))
        tapRow(list, 0)
        deleteTicked(fragment, 6)
        // The delete's success is observable only through the toast text.
        await { "删除成功" in lastToastTexts() }
        assertTrue("删除成功" in lastToastTexts())
    }

    @Test
    fun aJobIsTickedAndDeletedInTheListStyle() {
        val child = AppKvStore.getChildItemOrLogin()
        post("jiajia-edu/archiveStudent/addStudentJob", """{"childId":"${child.childId}","classId":"${child.classId}","jobName":"班长","schoolTerm":"2025-2026 第一学期"}""")
        val fragment = HomeJobFragment()
        classPage(fragment, 2)
        val list = listStyle(fragment)
        // settled itself waits, so this outer await repeats it until the job row has arrived.
        await { settled(list).isNotEmpty() }
        assertEquals(1, settled(list).size)
        click(fragment.requireView().findViewById(R.id.iv_select))
        // Job rows nest their own rv_job list, and the tick goes on the first job inside the first
        // group.
        tapRow(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_job), 0)
        deleteTicked(fragment, 5)
        // After the delete the list reloads, and settled reports the emptied data.
        await { settled(list).isEmpty() }
        assertTrue(settled(list).isEmpty())
    }

    @Test
    fun theSubjectPageOffersItsSettings() {
        val fragment = HomeSubjectFragment()
        classPage(fragment, 3)
        val settings = fragment.requireView().findViewById<View>(R.id.iv_set)
        assertTrue(settings.isShown)
        click(settings)
        // The settings screen is started as a plain activity, not through the result path that
        // listStyle answers.
        assertEquals(ArchivesSettingsActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)
    }
}
