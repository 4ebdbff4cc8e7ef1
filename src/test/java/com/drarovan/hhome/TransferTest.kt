/*
 * Tests the file transfer layer under Robolectric with a BackendServer on port 18080. Uploads and
 * downloads run through DownloadService or DownloadTask and are checked through their Room rows
 * and the bytes the server stores. A last test checks how FileTransferActivity's two pages split
 * rows into finished and unfinished lists under counted headers. setUp stores a child whose
 * school, key and child id match the upload rows. tearDown closes the database and clears
 * FileDatabase's singleton. The tests touch the database only through row, which reads on a worker
 * thread, and insert, which runs through runBlocking.
 */
package com.drarovan.hhome

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.ixtatix.baselibrary.weight.loadsir.EmptyCallback2
import com.ixtatix.baselibrary.weight.loadsir.ErrorCallback2
import com.ixtatix.baselibrary.weight.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.file.FileFinishedAdapter
import com.velritor.commonlibrary.file.FileTransferActivity
import com.velritor.commonlibrary.file.FileUnfinishedAdapter
import com.velritor.commonlibrary.file.dao.FileDatabase
import com.velritor.commonlibrary.file.dao.FileTransferInfo
import com.velritor.commonlibrary.file.task.DownloadTask
import com.velritor.commonlibrary.init.MyApp
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.service.DownloadService
import com.velritor.commonlibrary.utils.AppKvStore
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.Executors

/**
 * Uploads and downloads through the transfer layer against the server's stand-in, and the
 * transfer screen's lists of them.
 */
@RunWith(RobolectricTestRunner::class)
class TransferTest {
    private lateinit var server: BackendServer
    /**
     * Cast to MyApp for its database and repository.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * 3000 bytes, each i*7 truncated to a byte: index 1 holds 7 and index 37 holds 259 − 256 = 3.
     */
    private val bytes = ByteArray(3000) { (it * 7).toByte() }

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // The child's URL points at the local server on port 18080.
        AppKvStore.setChildData(
            ChildListItem("c1", "小明", "k1", "一班", 1, null, "S1", "001", "实验小学",
                "http://127.0.0.1:18080/", 1, null, "2")
        )
    }

    @After
    fun tearDown() {
        server.stop()
        // The database singleton would outlive this test's Application.
        app.database.close()
        // Clears the static INSTANCE by reflection, because closing alone would leave the closed
        // database in it.
        FileDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        resetRouter()
    }

    /**
     * Polls up to 10 s, idling the main looper every 20 ms and once more at the end; it does not
     * fail on timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The stored row, read off the main thread as Room requires. */
    private fun row(id: String): FileTransferInfo? =
        Executors.newSingleThreadExecutor().submit<FileTransferInfo?> {
            // A missing row or a failing query gives null, so await keeps polling instead of
            // throwing.
            runCatching { app.repository.getFileById(id) }.getOrNull()
        }.get()

    /**
     * runBlocking lets the test call the suspending insert and waits for it to finish.
     */
    private fun insert(info: FileTransferInfo) = runBlocking { app.repository.insertFile(info) }

    /** A smart-album upload as the album screens queue it, started as they start it. */
    private fun upload(file: File): String {
        // The row id is the file path with "1" appended, the same shape as the download ids built
        // from a URL below.
        val id = file.absolutePath + "1"
        // The album id comes from addAlbum, and the child fields match the child stored in setUp.
        insert(FileTransferInfo(id, server.addAlbum("smart", "u1", "智能相册"), 2, "S1", "k1", "c1", "Picture", "", false, file.absolutePath, file.length(), false))
        // false as the first argument starts an upload of this path for the row; the downloads
        // below pass true.
        DownloadService().startDownload(false, file.absolutePath, id, false)
        return id
    }

    @Test
    fun uploadStoresTheFileAndAddsItToTheAlbum() {
        val file = File(app.cacheDir, "photo.jpg").apply { writeBytes(bytes) }
        val id = upload(file)
        await { row(id)?.uploadAlbum == true }
        val done = row(id)!!
        assertTrue(done.isComplete)
        assertFalse(done.error)
        // filedIds names the file the server stored, and its bytes must equal the 3000 written.
        assertArrayEquals(bytes, server.fileBytes(done.filedIds))
    }

    @Test
    fun uploadRefusedByTheServerIsMarkedAsError() {
        val id = upload(File(app.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) })
        await { row(id)?.error == true }
        val failed = row(id)!!
        assertTrue(failed.error)
        assertFalse(failed.isComplete)
        // No file id is recorded when the server refuses the upload.
        assertEquals("", failed.filedIds)
    }

    @Test
    fun downloadWritesTheFileAndCompletesItsRow() {
        val url = server.putFile("S1", "photo.jpg", bytes)
        val id = url + "1"
        // A download row for the URL, with no size yet.
        insert(FileTransferInfo(id, "", 0, "", "", "", "", "", false, url, 0L, true))
        DownloadService().startDownload(true, url, id, false)
        await { row(id)?.isComplete == true }
        val done = row(id)!!
        // fileSize is filled in by the download: 3000.
        assertEquals(bytes.size.toLong(), done.fileSize)
        assertArrayEquals(bytes, File(done.filePath).readBytes())
    }

    @Test
    fun downloadResumesFromItsRange() {
        val url = server.putFile("S1", "photo.jpg", bytes)
        // 1000 bytes arrived before; what lies past them is cut off, not kept.
        val file = File(app.cacheDir, "part.jpg").apply { writeBytes(bytes.copyOf(1000) + ByteArray(50)) }
        val task = DownloadTask()
        // Starts row r1 at range 1000 of 3000 bytes, the 1000 that are already in the file.
        task.assignAll("r1", 1000L, 33, "", 3000L, url, file.absolutePath, false, false)
        task.download(url, file, false)
        await { row("r1")?.isComplete == true }
        // The file ends as all 3000 bytes: the first 1000 kept, the 50 extra not kept, and the
        // remaining 2000 written after the first 1000.
        assertArrayEquals(bytes, file.readBytes())
        // The stored range reaches the full 3000 bytes.
        assertEquals(3000L, row("r1")!!.range)
    }

    @Test
    fun transferScreenListsUploadsAndDownloadsByState() {
        // As the assertions below expect, u1 lands on the finished upload list, u2 on the
        // unfinished upload list marked as an error, and d1 on the finished download list.
        insert(FileTransferInfo("u1", "A1", 2, "S1", "k1", "c1", "Picture", "F1", false, "/sdcard/a.jpg", "a.jpg", "/sdcard/a.jpg", 3000L, 3000L, 100, true, false, false, true))
        insert(FileTransferInfo("u2", "A1", 2, "S1", "k1", "c1", "Picture", "", false, "/sdcard/b.jpg", "b.jpg", "/sdcard/b.jpg", 10L, 0L, 0, false, true, false, false))
        insert(FileTransferInfo("d1", "", 1, "", "", "", "", "", false, "http://127.0.0.1:18080/x", "c.jpg", "/sdcard/c.jpg", 3000L, 3000L, 100, true, false, true, false))
        // Both storage permissions are granted before the screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The load-state pages the app registers as it starts.
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(ErrorCallback2()).addCallback(EmptyCallback2()).commit()
        // Android binds the screen to the running DownloadService; Robolectric is told which one.
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // Makes a bindService call for this component return the binder of the service built
        // above, so screen.getServiceOrNull yields that same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), service.onBind(Intent(app, DownloadService::class.java)))
        val screen = Robolectric.buildActivity(FileTransferActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager)

        fun lists(page: Int): Pair<RecyclerView, RecyclerView> {
            // ViewPager2 tags each page's fragment "f" plus its item id, which findFragmentByTag
            // relies on.
            pager.currentItem = page
            ShadowLooper.idleMainLooper()
            val view = screen.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            return view.findViewById<RecyclerView>(R.id.rv_unfinished) to view.findViewById(R.id.rv_finished)
        }

        // Each list's header shows a count title; headerLayout is non-null only once a header has
        // been added.
        fun title(list: RecyclerView) =
            (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayout!!
                .findViewById<TextView>(R.id.title).text.toString()

        val (upUnfinished, upFinished) = lists(0)
        // Header counts change as rows load from the database, so the test waits for the finished
        // count first.
        await { title(upFinished) == "已完成 1" }
        assertEquals("剩余 1", title(upUnfinished))
        assertEquals("a.jpg", (upFinished.adapter as FileFinishedAdapter).data.single().fileName)
        assertTrue((upUnfinished.adapter as FileUnfinishedAdapter).data.single().isError())

        val (downUnfinished, downFinished) = lists(1)
        await { title(downFinished) == "已下载 1" }
        assertEquals("剩余 0", title(downUnfinished))
        assertEquals("d1", (downFinished.adapter as FileFinishedAdapter).data.single().id)
        // The screen holds the very service that was bound above.
        assertTrue(screen.getServiceOrNull() === service)

        // A transfer that starts while the screen is open shows as a row under its count.
        fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv)?.text?.toString() }
        // d2 is an unfinished download inserted while the screen is open.
        insert(FileTransferInfo("d2", "", 1, "", "", "", "", "", false, "http://127.0.0.1:18080/y", "e.jpg", "/sdcard/e.jpg", 3000L, 0L, 0, false, false, true, false))
        // Waits for both the count and at least one row on screen.
        await { title(downUnfinished) == "剩余 1" && rows(downUnfinished).isNotEmpty() }
        assertEquals(listOf("e.jpg"), rows(downUnfinished))
        insert(FileTransferInfo("u3", "A1", 2, "S1", "k1", "c1", "Picture", "", false, "/sdcard/f.jpg", "f.jpg", "/sdcard/f.jpg", 10L, 0L, 0, false, false, false, false))
        // Returns to page 0; upUnfinished still refers to the list taken from that page earlier.
        lists(0)
        await { title(upUnfinished) == "剩余 2" && rows(upUnfinished).size == 2 }
        // sorted() keeps the check independent of the order the rows appear in.
        assertEquals(listOf("b.jpg", "f.jpg"), rows(upUnfinished).sorted())
    }
}
