/*
 * Exercises shared helpers of the common library under Robolectric. These are the picture upload
 * and file-id copy of UploadPicturesVm against a local BackendServer, and the bottom menu and
 * message dialog shown over a ComingSoonActivity host. The buildOperationMenu rules are checked
 * with no screen at all. The server and providers start before each test, and stop tears them down
 * after closeAll. Dialog tests idle the main looper or wait past the 500 ms click throttle before
 * each tap.
 */
package com.velritor.commonlibrary

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layoutres.IdRes
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.activity.ComingSoonActivity
import com.velritor.commonlibrary.extension.buildOperationMenu
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.extension.showBottomMenu
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.velritor.commonlibrary.vm.UploadPicturesVm
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The common library's jobs as other screens call them: picture uploads through the object
 * storage on this machine, the bottom menu and the confirm dialog, and the task menu's rules.
 */
@RunWith(RobolectricTestRunner::class)
class CommonJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT)
        startProviders()
    }

    @After
    fun stop() {
        closeAll()
        server.stop()
        resetRouter()
    }

    /**
     * Uses a fresh view model for each upload and waits, for at most about 10 s, until imageUrl is
     * set; that value is treated as the file id.
     */
    private fun upload(file: File): String? {
        val vm = UploadPicturesVm()
        vm.uploadSingleFile(file)
        awaitMain { vm.imageUrl.value != null }
        return vm.imageUrl.value
    }

    @Test
    fun pictureGoesToTheObjectStorageHereOnceAndIsStoredUnderItsId() {
        // The bytes are 0 to 2047 truncated to a byte, so they repeat every 256 (index 256 is 0
        // again); both uploads read the same file.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "class.png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val fileId = upload(picture)!!
        // The same bytes again are known by their SHA-256: the same id comes back and nothing is sent.
        assertEquals(fileId, upload(picture))
        // The server holds the file: it can copy it under a new id.
        val vm = UploadPicturesVm()
        // A second view model asks the server to copy the stored file; Success in fileIdResult
        // shows the id is known there.
        vm.fetchFileId(fileId)
        awaitMain { vm.fileIdResult.value != null }
        assertTrue(vm.fileIdResult.value is ResultState.Success)
    }

    @Test
    fun bottomMenuReportsTheChosenItemsCodeAndMarksDeleteRed() {
        val host = open(ComingSoonActivity::class.java)
        var chosen = 0
        // The callback receives the item's code, so tapping position 1, 删除, must report 2.
        showBottomMenu(host, arrayListOf(BottomMenuItem("相册", 1), BottomMenuItem("删除", 2))) { chosen = it }
        // Lets the dialog appear before getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(IdRes.rv)
        tapRow(rows, 1)
        assertEquals(2, chosen)
        assertFalse(dialog.isShowing)
        // Read after the tap closed the dialog; the delete row's text is coloured 0xFFC71515.
        val delete = rows.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(0xFFC71515.toInt(), delete.currentTextColor)
    }

    @Test
    fun confirmDialogRunsItsActionOnlyWhenConfirmed() {
        val host = open(ComingSoonActivity::class.java)
        var runs = 0
        // With a cancel text given, the dialog shows it beside 确定, and the action is bound to
        // confirm only, so cancelling leaves runs at 0.
        messageDialogShow(host, "确定删除？", "再想想") { runs++ }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("确定删除？", "再想想", "确定")))
        dialog.findViewById<View>(IdRes.tv_cancel).performClick()
        assertEquals(0, runs)
        // The second dialog uses the default cancel text; the 510 ms pause gets past the 500 ms
        // click throttle before confirming.
        messageDialogShow(host, "确定删除？") { runs++ }
        Thread.sleep(510)
        ShadowDialog.getLatestDialog().findViewById<View>(IdRes.tv_confirm).performClick()
        assertEquals(1, runs)
    }

    @Test
    fun taskMenuOffersWhatTheTaskStateAndRoleAllow() {
        // First arguments 1 and 0 for a teacher in role 1 give four entries ordered 4, 1, 3, 2.
        // First argument 2 gives two titled entries. singlePerson 5 leaves only type 2, and a
        // second argument of 2 gives none.
        assertEquals(listOf(4, 1, 3, 2), buildOperationMenu(1, 0, isTeacher = true, role = 1).map { it.type })
        assertEquals(listOf("修改协作内容", "结束协作"), buildOperationMenu(2, 0).map { it.title })
        assertEquals(listOf(2), buildOperationMenu(1, 1, isTeacher = true, singlePerson = 5).map { it.type })
        assertEquals(emptyList<Int>(), buildOperationMenu(1, 2).map { it.type })
    }
}
