/*
 * Robolectric tests of the album screens against a BackendServer on port 18080. Each test starts
 * the server and the app's initializers, stores one child and a signed-in token, then opens
 * screens by route or intent. It waits on the main looper for lists, dialogs, toasts and results.
 * Photos reach albums through AddUpload and the app's file repository rather than the screens'
 * pickers. Every activity built is kept in screens, so tearDown can close it before the server,
 * database and router are reset.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ClickGuard
import backend.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtatix.album.R
import com.ixtatix.album.ext.AddUpload
import com.ixtatix.album.ui.activity.ClassAlbumActivity
import com.ixtatix.album.ui.activity.ClassPhotoAlbumActivity
import com.ixtatix.album.ui.activity.FamilyPhotoAlbumActivity
import com.ixtatix.album.ui.activity.FamilyTimeAlbumActivity
import com.ixtatix.album.ui.activity.PhotoAlbumSettingActivity
import com.ixtatix.album.ui.activity.SchoolAlbumActivity
import com.ixtatix.album.ui.activity.SchoolPhotoAlbumActivity
import com.ixtatix.album.ui.activity.SmartAlbumActivity
import com.ixtatix.album.ui.activity.TimeAlbumActivity
import com.ixtatix.album.ui.activity.vm.ClassPhotoAlbumVm
import com.ixtatix.baselibrary.weight.loadsir.EmptyCallback2
import com.ixtatix.baselibrary.weight.loadsir.ErrorCallback2
import com.ixtatix.baselibrary.weight.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.file.FilesVm
import com.velritor.commonlibrary.file.FilesVmFactory
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.tapRow
import com.ixtatix.organization.OrgSession
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.utils.AppKvStore
import app.event.EventMessage
import com.velritor.commonlibrary.file.dao.FileDatabase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velritor.commonlibrary.model.entity.AccessToken
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

/**
 * The album screens, opened from their routes, against the server's stand-in: creating albums,
 * uploading photos into them, the lists each screen shows, settings and deleting.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    /**
     * A var because aFailedPageIsAskedForAgain stops this server and starts a new one on the same
     * port, which tearDown then stops.
     */
    private lateinit var server: BackendServer
    /**
     * A getter rather than a stored value, because Robolectric makes a new Application for each
     * test; the cast expects the app's Application class to be MyApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * Filled by signIn; smartAlbumListsItsUploads files its album under this token's userId.
     */
    private lateinit var token: AccessToken

    @Before
    fun setUp() {
        // The port matches the server address in the child record below and the login request in
        // signIn, so the app's calls reach this server.
        server = BackendServer.start(18080)
        // Starts the androidx-startup provider so the app's initializers run before any screen
        // opens.
        startProviders()
        // The ids c1, k1 and S1 in this record are the child, class and school ids that the
        // uploads and server albums below use.
        AppKvStore.setChildData(
            ChildListItem("c1", "小明", "k1", "一班", 1, null, "S1", "001", "实验小学",
                "http://127.0.0.1:18080/", 1, null, "2")
        )
        signIn()
        // ClickGuard's key is shared and outlives the previous test, so it is cleared before any
        // click here.
        ClickGuard.lastKey = ""
        // The load-state pages the app registers as it starts.
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(ErrorCallback2()).addCallback(EmptyCallback2()).commit()
    }

    @After
    fun tearDown() {
        // runCatching keeps one screen that cannot move through pause, stop and destroy from
        // leaving the rest, and the server, open.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // The database is closed, and FileDatabase's static INSTANCE is cleared by reflection, so
        // no closed instance is left held for the next test's Application.
        app.database.close()
        FileDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        resetRouter()
    }

    /** Signs in through the server's password login and keeps the token as the app does. */
    private fun signIn() {
        // The server accepts this phone and password pair, and the login body below must match it.
        server.setPassword("13800138000", "abc12345")
        val body = """{"mobile":"13800138000","password":"abc12345"}""".toRequestBody("application/json".toMediaType())
        // A direct OkHttp call outside the app's own client, so a token exists before any screen
        // asks for one.
        val answer = OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1:18080/jiajia/login/password").post(body).build())
            .execute().body!!.string()
        // The answer wraps the token in its data member, which Gson maps to AccessToken before it
        // is stored where the app reads it.
        token = Gson().fromJson(JsonParser.parseString(answer).asJsonObject["data"], AccessToken::class.java)
        AppKvStore.setAccessToken(token)
    }

    /**
     * Idles the main looper every 20 ms until done holds or 10 s pass, then idles once more for
     * work posted by the last result. It never fails on timeout; the assertion after it does.
     * Unlike the file-level await, it does not move the looper's clock.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each ActivityController that open builds, in order; tearDown walks this list.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Starts the screen as Android would; @After closes it (screens on the EventBus leave it then). */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The screen the route (or a screen's intent) started. */
    private fun <T : Activity> started(): T {
        // Runs queued main-thread work first, so a start still waiting on the looper has been
        // recorded.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity takes the intent off the shadow's queue, so each start is read once.
        // A null result here fails at the !! below.
        val intent: Intent = shadowOf(app).nextStartedActivity
        // The class comes from the intent, so the controller builds exactly the started screen;
        // the unchecked cast trusts the caller's T.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        @Suppress("UNCHECKED_CAST")
        return open(type, intent) as T
    }

    /**
     * Each pair becomes a string extra. navigation() is given no context, so the start is recorded
     * on the Application's shadow for started to read.
     */
    private fun route(path: String, vararg extras: Pair<String, String>) {
        val postcard = ARouter.getInstance().build(path)
        extras.forEach { postcard.withString(it.first, it.second) }
        postcard.navigation()
    }

    private fun click(activity: Activity, id: Int) {
        // Tests click faster than the guard's half-second interval, so the key is cleared before
        // every tap.
        ClickGuard.lastKey = ""
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The text of the latest toast (the app's toasts are views with an icon and a text). */
    private fun toastText(): String? {
        // Depth-first in child order: the first TextView found gives the text, so the toast's icon
        // is passed over.
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val toast = ShadowToast.getLatestToast() ?: return null
        // When getTextOfLatestToast gives null, as for a toast built from a custom view, the
        // toast's view is searched instead.
        return ShadowToast.getTextOfLatestToast() ?: find(toast.view)
    }

    /** The empty state page is showing. */
    private fun empty(screen: Activity) = screen.findViewById<View>(R.id.tv_empty)?.isShown == true

    /**
     * Counts the adapter's data rather than laid-out children, so it works before the list is
     * measured; it needs a BaseQuickAdapter.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size

    /** A photo uploaded into the album as the album screens queue it (AddUpload), until the album has it. */
    private fun upload(albumId: String, type: Int, childId: String?) {
        // nanoTime gives each upload in a test its own file name; each file holds 500 bytes.
        val file = File(app.cacheDir, "p${System.nanoTime()}.jpg").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        // A FilesVm over app.repository, the same store whose allFiles the wait below reads.
        val filesVm = FilesVmFactory(app.repository).create(FilesVm::class.java)
        // Not through object storage (the smart album screen's choice), which this machine does not have.
        AddUpload.uploadFiles(listOf(file), false, filesVm, albumId, "S1", "k1", type, false, childId)
        // Waits until every queued file has uploadAlbum set. Because all files are checked,
        // earlier uploads in the same test count too.
        await {
            // The flow is read on a worker thread, so runBlocking does not block the main looper
            // that await is idling.
            Executors.newSingleThreadExecutor().submit<Boolean> {
                runBlocking { app.repository.allFiles.first() }.let { all -> all.isNotEmpty() && all.all { it.uploadAlbum } }
            }.get()
        }
    }

    @Test
    fun createdClassAlbumIsListedAndAnEmptyAlbumShowsTheEmptyState() {
        // A class with no albums yet shows the empty page first.
        route("/album/ClassAlbumActivity")
        val screen = started<ClassAlbumActivity>()
        await { empty(screen) }
        assertTrue(empty(screen))

        // The toolbar icon opens the dialog that asks for the album's name.
        click(screen, R.id.toolbar_iv)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et).setText("春游")
        ClickGuard.lastKey = ""
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.album_rv)
        // rows reaching 1 shows that the server returned the new album. laidOut then checks that
        // the row is really drawn as a child view.
        await { rows(list) == 1 }
        assertEquals(1, laidOut(list).childCount)
    }

    @Test
    fun anEmptyAlbumNameIsRefused() {
        route("/album/ClassAlbumActivity")
        val screen = started<ClassAlbumActivity>()
        click(screen, R.id.toolbar_iv)
        val dialog = ShadowDialog.getLatestDialog()
        ClickGuard.lastKey = ""
        // Confirming with the name field left empty.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("必须输入相册名称", toastText())
        // The refusal toast appears and the dialog stays open for another try.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun uploadedPhotosAreListedInTheClassAlbumByDay() {
        // The album is made on the server directly; only the photos go through the app's upload
        // path.
        val albumId = server.addAlbum("class", "k1", "春游")
        upload(albumId, 1, null)
        upload(albumId, 1, null)
        // albumId and albumName travel as string extras of the postcard.
        route("/album/ClassPhotoAlbumActivity", "albumId" to albumId, "albumName" to "春游")
        val screen = started<ClassPhotoAlbumActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Waits for all three rows, which needs both uploads to show in the album's first page.
        await { rows(list) == 3 }
        // One day's header across the grid, then its two photos side by side.
        assertEquals(list.adapter!!.itemCount, laidOut(list).childCount)
        // Children 1 and 2 share a top edge only when they sit in one grid row.
        assertEquals(list.getChildAt(1).top, list.getChildAt(2).top)
    }

    @Test
    fun deletingAPhotoLeavesTheAlbumEmpty() {
        val albumId = server.addAlbum("class", "k1", "春游")
        upload(albumId, 1, null)
        route("/album/ClassPhotoAlbumActivity", "albumId" to albumId)
        val screen = started<ClassPhotoAlbumActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Two rows for one photo; the photo is at position 1, and its id goes in the event below.
        await { rows(list) == 2 }
        val adapter = list.adapter as com.ixtatix.album.adapter.ClassAlbumMultipleAdapter
        // The preview's delete button posts the photo's id.
        EventBus.getDefault().post(EventMessage(EventType.DELETE_PHOTO.value, adapter.data[1].id))
        // The empty page, not just a shorter list, is the sign the only photo is gone.
        await { empty(screen) }
        assertTrue(empty(screen))
    }

    @Test
    fun settingsRenameTheAlbum() {
        val albumId = server.addAlbum("class", "k1", "春游")
        val intent = Intent(app, PhotoAlbumSettingActivity::class.java)
            .putExtra("albumId", albumId).putExtra("albumName", "春游")
        // Opened by intent rather than by route, with the album's id and current name as extras.
        val screen = open(PhotoAlbumSettingActivity::class.java, intent)
        screen.findViewById<EditText>(R.id.et_name).setText("秋游")
        // tv_issue sends the new name.
        click(screen, R.id.tv_issue)
        await { screen.isFinishing }
        // The screen finishes with result code 100 after the save.
        assertEquals(100, shadowOf(screen).resultCode)
        route("/album/ClassAlbumActivity")
        // A new album list screen loads from the server again, so the new name must have been
        // stored there, not just shown.
        val list = started<ClassAlbumActivity>().findViewById<RecyclerView>(R.id.album_rv)
        await { rows(list) == 1 }
        val adapter = list.adapter as com.velritor.commonlibrary.adapter.PhotoClassAdapter
        assertEquals("秋游", adapter.data[0].albumName)
    }

    /** Taps the menu item of that title in the bottom menu that is showing. */
    private fun pickMenu(title: String) {
        // The dialog's list is measured at 1080 wide, up to 1920 tall, and laid out by hand so its
        // rows have view holders to find.
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Titles in adapter order, so a title's index is its adapter position.
        val items = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as com.velritor.commonlibrary.model.entity.BottomMenuItem).title }
        ClickGuard.lastKey = ""
        // A title not in the menu gives index -1, which finds no holder and fails at the !!.
        rv.findViewHolderForAdapterPosition(items.indexOf(title))!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun confirmDialog() {
        ClickGuard.lastKey = ""
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The current year, which the time-album routes take. Photos uploaded now fall in it, and
     * setPhotoTime below keeps the moved photo inside it.
     */
    private val year = java.time.LocalDate.now().year.toString()

    @Test
    fun schoolAlbumOpensItsPhotos() {
        val albumId = server.addAlbum("school", "S1", "运动会")
        // The school album's photos come from one upload, on the server album made with school id
        // S1.
        upload(albumId, 3, null)
        route("/album/SchoolAlbumActivity")
        val albums = started<SchoolAlbumActivity>().findViewById<RecyclerView>(R.id.rv_class)
        await { rows(albums) == 1 }
        // Tapping the only album starts SchoolPhotoAlbumActivity, which started then opens.
        tapRow(albums, 0)
        val photos = started<SchoolPhotoAlbumActivity>().findViewById<RecyclerView>(R.id.rv)
        await { rows(photos) == 2 }
        assertEquals(2, rows(photos))
    }

    @Test
    fun smartAlbumListsItsUploads() {
        // The smart album screen lists the albums of the family member who is the signed-in user.
        OrgSession(server, "13800138000").signIn()
        // The album is owned by the userId from the token that signIn stored.
        val albumId = server.addAlbum("smart", token.userId, "宝宝")
        // Tagged with c1, the child stored in setUp.
        upload(albumId, 2, "c1")
        route("/album/SmartAlbumsActivity")
        val albums = started<SmartAlbumActivity>().findViewById<RecyclerView>(R.id.album_rv)
        await { rows(albums) == 1 }
        tapRow(albums, 0)
        // Tapping a smart album opens the same photo screen as the class albums.
        val photos = started<ClassPhotoAlbumActivity>().findViewById<RecyclerView>(R.id.rv)
        await { rows(photos) == 2 }
        assertEquals(2, rows(photos))
    }

    @Test
    fun timeAlbumListsTheChildsPhotosByDay() {
        val albumId = server.addAlbum("class", "k1", "春游")
        // Two uploads for c1 and one untagged. Only c1's photos are listed, because the route
        // names c1.
        upload(albumId, 1, "c1")
        upload(albumId, 1, null)
        // The child's photo from another day gets a header of its own.
        upload(albumId, 1, "c1")
        // fileIds is sorted by local id, so last() is the third upload. Moving it to January 1 of
        // this year puts c1's photos on two days.
        server.setPhotoTime(fileIds().last(), "$year-01-01 08:00:00")
        route("/album/TimeAlbumActivity", "childId" to "c1", "year" to year)
        val photos = started<TimeAlbumActivity>().findViewById<RecyclerView>(R.id.rv)
        await { rows(photos) == 4 }
        // Four rows, alternating between two item types: one pair for each day.
        assertEquals(listOf(1, 2, 1, 2), (photos.adapter as com.ixtatix.album.adapter.TimeAlbumMultipleAdapter).data.map { it.itemType })
    }

    @Test
    fun familyTimeAlbumListsTheFamilyAlbumsPhotos() {
        // F1 is passed straight to the upload and the route, with no addAlbum call.
        upload("F1", 4, "c1")
        route("/album/FamilyTimeAlbumActivity", "childId" to "c1", "year" to year)
        val photos = started<FamilyTimeAlbumActivity>().findViewById<RecyclerView>(R.id.rv)
        await { rows(photos) == 2 }
        assertEquals(2, rows(photos))
    }

    @Test
    fun familyPhotoAlbumIsDeletedFromItsMenu() {
        upload("F1", 4, "c1")
        route("/album/FamilyPhotoAlbumActivity", "childId" to "c1", "albumId" to "F1", "albumName" to "成长相册")
        val screen = started<FamilyPhotoAlbumActivity>()
        await { rows(screen.findViewById(R.id.rv)) == 2 }
        // The toolbar icon opens the bottom menu; picking the delete entry then asks for
        // confirmation.
        click(screen, R.id.toolbar_iv)
        pickMenu("相册删除")
        confirmDialog()
        await { screen.isFinishing }
        // Confirming ends the screen with result code 100.
        assertEquals(100, shadowOf(screen).resultCode)
    }

    @Test
    fun aFailedPageIsAskedForAgain() {
        val albumId = server.addAlbum("class", "k1", "春游")
        // The view model is used on its own, with no screen.
        val vm = ClassPhotoAlbumVm()
        // The first page loads and mPage moves to 2.
        vm.getList(true, albumId)
        await { vm.photoList.value != null }
        assertEquals(2, vm.mPage)
        // With the server stopped, the next request fails.
        server.stop()
        // Cleared so the wait below sees the failed answer, not the first page's.
        vm.photoList.value = null
        vm.getList(false, albumId)
        await { vm.photoList.value != null }
        assertFalse(vm.photoList.value!!.isSuccess)
        // A failed page leaves mPage at 2, so the next call asks for the same page again.
        assertEquals(2, vm.mPage)
        // Restarted on the same port so tearDown has a running server to stop.
        server = BackendServer.start(18080)
    }

    /** The server file ids of the uploads, in the order queued. */
    private fun fileIds(): List<String> = Executors.newSingleThreadExecutor().submit<List<String>> {
        // Runs on a worker thread, as in upload. Sorting by local id keeps queue order, and each
        // record's filedIds gives the server's id for that file.
        runBlocking { app.repository.allFiles.first() }.sortedBy { it.id }.map { it.filedIds }
    }.get()
}
