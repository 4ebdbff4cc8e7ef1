/*
 * Exercises the family archive screens under Robolectric by seeding folders and files through the
 * inherited api and upload helpers, opening a screen with open, and driving it with clicks, dialog
 * input and activity results. Screens here never start one another by themselves: each test takes
 * the recorded started intent or result from a Robolectric shadow and passes it on with open or
 * receiveResult. Lists are read only after a forced layout and checked by polling with await, then
 * asserting the same condition. Every test signs in first, and the cached family list is emptied
 * afterwards so the next test starts without it.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.arialyy.aria.core.Aria
import com.drarovan.hhome.activity.AssociatesActivity
import com.drarovan.hhome.activity.DownloadActivity
import com.drarovan.hhome.activity.FileDetailActivity
import com.drarovan.hhome.activity.FileDownloadActivity
import com.drarovan.hhome.activity.OtherFileActivity
import com.drarovan.hhome.activity.PictureFileActivity
import com.drarovan.hhome.activity.PlayVideoFileActivity
import com.drarovan.hhome.activity.TransferRecordActivity
import com.drarovan.hhome.widget.player.CustomPlayer
import com.drarovan.hhome.activity.RecycleBinActivity
import com.drarovan.hhome.activity.SearchFileActivity
import com.drarovan.hhome.activity.SearchResultActivity
import com.drarovan.hhome.activity.SelectFolderActivity
import com.drarovan.hhome.activity.SubFolderActivity
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.store.UserStore
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The family app's archive screens, each started by explicit intent as the manifest allows, for a signed-in member of family "F1". */
@RunWith(RobolectricTestRunner::class)
class FamilyFilesTest : FamilyTesting() {
    /**
     * Family id used by every helper here; the other-app test instead reads the signed-in user's
     * own family id from the server.
     */
    private val family = "F1"

    /**
     * Runs before each test, so each test's api calls and screens act as this signed-in member.
     */
    @Before
    fun setUp() {
        signIn("13900139001")
    }

    /**
     * Clearing the repository after each test means one test's cached families cannot show up in
     * the next.
     */
    @After
    fun forgetFamilies() {
        FamilyRepository.setFamilies(emptyList())
    }

    /**
     * Creates a folder under pid, which is the root by default as in archive(), and returns the
     * uuid from the response map; the casts throw if the response is not shaped that way.
     */
    private fun folder(name: String, pid: String = "0") = (api("home/file/folder", "familyId" to family, "fileName" to name, "pid" to pid) as Map<*, *>)["uuid"] as String

    /**
     * The returned file object carries a uuid and can go into Parcelable intent extras, as the
     * recycle bin, detail and preview tests rely on.
     */
    private fun upload(name: String, bytes: ByteArray) = upload(family, name, bytes)

    /**
     * Opens the folder list of family F1 at pid, the root unless given.
     */
    private fun archive(pid: String = "0") =
        open(SubFolderActivity::class.java, Intent(app, SubFolderActivity::class.java).putExtra("familyId", family).putExtra("pid", pid).putExtra("userId", "0"))

    /**
     * RecyclerView creates child views only during layout, and views here are not laid out on
     * their own, so the list is measured and laid out at 1080 by 1920 first; only rows that fit in
     * that height are returned, top to bottom.
     */
    private fun Activity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /**
     * Order counts: for example the first test expects a new folder to be listed above an existing
     * file.
     */
    private fun Activity.awaitRows(vararg names: String) {
        await { rows() == names.toList() }
        assertEquals(names.toList(), rows())
    }

    /**
     * The index refers to laid-out children, so rows() or awaitRows must have run first; idling
     * the main looper lets the click's posted work finish.
     */
    private fun Activity.clickRow(index: Int) {
        findViewById<RecyclerView>(R.id.recycler_view).getChildAt(index).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Types into the input dialog shown last and confirms it. */
    private fun input(text: String) {
        // Uses the most recently shown dialog, and finds its confirm button by the label text
        // rather than by id.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input).setText(text)
        buttonOf(dialog.window!!.decorView, app.getString(R.string.confirm))!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theArchiveCreatesAFolderButNotWithoutANameAndOpensIt() {
        upload("notes.txt", "hello".toByteArray())
        val archive = archive()
        archive.awaitRows("notes.txt")
        archive.click(R.id.iv_menu_add)
        archive.click(R.id.btn_create_folder)
        // An empty name must only raise the missing-name toast and create nothing, which the row
        // check after the second attempt confirms.
        input("")
        awaitToast("请输入文件夹名称")
        archive.click(R.id.btn_create_folder)
        input("照片")
        archive.awaitRows("照片", "notes.txt")
        // Opening a folder must start a new screen rather than place a fragment into
        // layout_sub_folder.
        assertEquals(null, archive.supportFragmentManager.findFragmentById(R.id.layout_sub_folder))
        archive.clickRow(0)
        val sub = next() as SubFolderActivity
        assertEquals("照片", sub.findViewById<TextView>(R.id.tv_toolbar_title).text)
        // A new folder has no rows, so the screen is expected to show its empty layout.
        await { sub.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sub.findViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun aPicturePickedFromTheGalleryIsUploadedIntoTheFolder() {
        val archive = archive()
        archive.click(R.id.iv_menu_add)
        archive.click(R.id.btn_upload_picture)
        val picture = File.createTempFile("beach", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Answers the gallery pick with the temporary file, whose name becomes the row name.
        pickPicture(archive, picture)
        await { archive.rows().size == 1 }
        assertEquals(listOf(picture.name), archive.rows())
        val uploaded = (api("home/file/list", "familyId" to family, "pid" to "0") as List<*>)[0] as Map<*, *>
        // Downloads the stored file from the server's fileUrl, so the test checks the uploaded
        // content and not only the listing.
        val bytes = OkHttpClient().newCall(Request.Builder().url(uploaded["fileUrl"] as String).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), bytes)
        open(TransferRecordActivity::class.java).awaitRows(picture.name)
    }

    @Test
    fun selectedFilesAreRenamedMovedAndDeletedToTheRecycleBin() {
        val target = folder("旅行")
        upload("a.txt", "a".toByteArray())
        upload("b.txt", "b".toByteArray())
        val archive = archive()
        // Folders are listed first, then files with the later upload on top, so b.txt is listed
        // above a.txt.
        archive.awaitRows("旅行", "b.txt", "a.txt")
        archive.click(R.id.iv_menu_more)
        val popup = shadowOf(app).latestPopupWindow.contentView as ListView
        // The first item of the more menu puts the list into selection mode, which the row click
        // then uses.
        popup.performItemClick(popup, 0, 0)
        ShadowLooper.idleMainLooper()
        archive.clickRow(1)
        archive.click(R.id.btn_rename)
        // The extension is kept, so the name "b2" shows as b2.txt.
        input("b2")
        archive.awaitRows("旅行", "b2.txt", "a.txt")

        archive.click(R.id.iv_menu_more)
        (shadowOf(app).latestPopupWindow.contentView as ListView).let { it.performItemClick(it, 0, 0) }
        archive.clickRow(1)
        archive.click(R.id.btn_move)
        // Captures the folder picker request so the same intent can be opened here and its result
        // returned to the archive afterwards.
        val move = shadowOf(archive).nextStartedActivityForResult
        val select = open(SelectFolderActivity::class.java, move.intent)
        select.awaitRows("旅行")
        // Clicking 旅行 opens a second picker inside that folder, and confirming there returns that
        // folder's uuid as pid.
        select.clickRow(0)
        val inner = shadowOf(select).nextStartedActivityForResult
        val chosen = open(SelectFolderActivity::class.java, inner.intent)
        chosen.click(R.id.btn_action)
        val result = shadowOf(chosen).resultIntent
        assertEquals(target, result.getStringExtra("pid"))
        // Delivering the result under the original request moves b2.txt out of the root list.
        shadowOf(archive).receiveResult(move.intent, Activity.RESULT_OK, result)
        archive.awaitRows("旅行", "a.txt")

        archive.click(R.id.iv_menu_more)
        (shadowOf(app).latestPopupWindow.contentView as ListView).let { it.performItemClick(it, 0, 0) }
        archive.clickRow(1)
        archive.click(R.id.btn_delete)
        // The delete dialog is confirmed by clicking the first Button found depth-first in its
        // content view.
        ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).let { content ->
            fun first(view: View): Button? = if (view is Button) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
            first(content)!!.performClick()
        }
        archive.awaitRows("旅行")
        val bin = open(RecycleBinActivity::class.java)
        bin.awaitRows("a.txt")
    }

    @Test
    fun theRecycleBinRestoresOrDeletesForGoodOnlyWhatIsSelected() {
        val a = upload("a.txt", "a".toByteArray())
        val b = upload("b.txt", "b".toByteArray())
        // Deleting through the api puts both files in the bin without going through the archive
        // screen.
        api("home/file/delete", "familyId" to family, "uuids" to listOf(a.uuid, b.uuid))
        val bin = open(RecycleBinActivity::class.java)
        bin.awaitRows("a.txt", "b.txt")
        shadowOf(bin).clickMenuItem(R.id.action)
        // With nothing selected, the recycle button only shows a toast.
        bin.click(R.id.btn_recycle)
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast())
        bin.clickRow(0)
        // Restores only the selected row 0, a.txt, so only b.txt stays in the bin.
        bin.click(R.id.btn_recycle)
        bin.awaitRows("b.txt")
        shadowOf(bin).clickMenuItem(R.id.action)
        // The action item is clicked twice here, after which delete is expected to remove the
        // remaining b.txt for good and leave the bin empty.
        shadowOf(bin).clickMenuItem(R.id.action)
        bin.click(R.id.btn_delete)
        await { bin.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, bin.findViewById<View>(R.id.layout_empty).visibility)
        // The restored file is back at the root, and b.txt is not listed.
        archive().awaitRows("a.txt")
    }

    @Test
    fun aFilesDetailsShowItsNameSizeAndUploader() {
        val file = upload("report.pdf", ByteArray(2048))
        val detail = open(FileDetailActivity::class.java, Intent(app, FileDetailActivity::class.java).putExtra("file", file))
        await { detail.findViewById<TextView>(R.id.tv_file_name).text.isNotEmpty() }
        assertEquals("report.pdf", detail.findViewById<TextView>(R.id.tv_file_name).text)
        // 2048 bytes divided by 1024 gives 2, shown with two decimals as 2.00KB.
        assertEquals("2.00KB", detail.findViewById<TextView>(R.id.tv_file_size).text)
        // No members were linked to the file, so the member row stays hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_member).visibility)
    }

    @Test
    fun searchFindsTheFamilysFilesByName() {
        upload("birthday.jpg", byteArrayOf(1))
        upload("school.txt", byteArrayOf(2))
        val search = open(SearchFileActivity::class.java, Intent(app, SearchFileActivity::class.java).putExtra("familyId", family))
        search.findViewById<EditText>(R.id.edit_search).setText("birth")
        // Action code 0 is passed straight to the field's editor action listener, which starts the
        // search.
        search.findViewById<EditText>(R.id.edit_search).onEditorAction(0)
        ShadowLooper.idleMainLooper()
        val result = next() as SearchResultActivity
        result.awaitRows("birthday.jpg")
        // The query just searched is kept as the stored search history.
        assertEquals("birth", UserStore(app).getSearchHistory())
    }

    @Test
    fun aPictureIsPreviewedAndAVideoPlayed() {
        val picture = upload("cat.png", byteArrayOf(1))
        val preview = open(PictureFileActivity::class.java, Intent(app, PictureFileActivity::class.java)
            .putExtra("bundle", android.os.Bundle().apply { putParcelableArrayList("fileList", arrayListOf(picture)) }))
        // The single-file list gives the pager exactly one page.
        assertEquals(1, preview.findViewById<ViewPager>(R.id.view_pager).childCount)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.tv_toolbar_title).visibility)
        val video = upload("clip.mp4", byteArrayOf(2))
        val play = open(PlayVideoFileActivity::class.java, Intent(app, PlayVideoFileActivity::class.java).putExtra("fileModel", video))
        val player = play.findViewById<CustomPlayer>(R.id.detail_player)
        // The player's last child is taken to be its start button, which must show the pause icon.
        val start = player.getChildAt(player.childCount - 1) as ImageView
        assertEquals(R.drawable.ic_video_pause_normal, shadowOf(start.drawable).createdFromResId)
    }

    @Test
    fun anOtherFileOpenedFromAnotherAppIsUploadedIntoTheChosenFamilysFolder() {
        // The screen lists the user's families as the server has them.
        val mine = ((api("home/family/list") as List<*>)[0] as Map<*, *>)["id"] as String
        val notes = File.createTempFile("notes", ".txt").apply { writeText("hello") }
        val other = open(OtherFileActivity::class.java, Intent(app, OtherFileActivity::class.java).putExtra("path", notes.path))
        // The row shows the family name as the server returns it for the signed-in member.
        other.awaitRows("9001的家")
        other.clickRow(0)
        val select = shadowOf(other).nextStartedActivityForResult
        val folder = open(SelectFolderActivity::class.java, select.intent)
        folder.click(R.id.btn_action)
        // Confirming the picker at its start gives the result that starts the upload; the screen
        // finishes afterwards.
        shadowOf(other).receiveResult(select.intent, Activity.RESULT_OK, shadowOf(folder).resultIntent)
        await { other.isFinishing }
        open(SubFolderActivity::class.java, Intent(app, SubFolderActivity::class.java).putExtra("familyId", mine).putExtra("pid", "0").putExtra("userId", "0")).awaitRows(notes.name)
    }

    @Test
    fun aFileDownloadedFromItsScreenShowsFinishedInTheDownloadList() {
        // 3000 bytes in a repeating byte pattern.
        upload("report.pdf", ByteArray(3000) { it.toByte() })
        val archive = archive()
        archive.awaitRows("report.pdf")
        archive.clickRow(0)
        val screen = next() as FileDownloadActivity
        // The device: storage granted, with room for the file.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers 100 total, free and available blocks for the app's external files directory.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100, 100, 100)
        screen.click(R.id.tv_action)
        val action = screen.findViewById<TextView>(R.id.tv_action)
        // Once the download is done, the action button's label changes to this text.
        await { action.text == "用其他应用打开" }
        assertEquals("用其他应用打开", action.text)
        val list = open(DownloadActivity::class.java).findViewById<LinearLayout>(R.id.ll_download)
        // The download list shows the file name, two spaces, then its finished status.
        assertEquals("report.pdf  已完成", (list.getChildAt(0) as TextView).text)
    }

    @Test
    fun searchFindsTheFilesAMemberUploaded() {
        upload("birthday.jpg", byteArrayOf(1))
        val search = open(SearchFileActivity::class.java, Intent(app, SearchFileActivity::class.java).putExtra("familyId", family))
        val members = search.findViewById<ViewGroup>(R.id.layout_tag_flow_member)
        // Only one member has uploaded, so a single member tag is expected.
        await { members.childCount == 1 }
        val name = members.getChildAt(0).findViewById<TextView>(R.id.tv_text)
        name.performClick()
        val result = next() as SearchResultActivity
        // The result screen is titled with the clicked member's name.
        assertEquals(name.text, result.findViewById<TextView>(R.id.tv_toolbar_title).text)
        result.awaitRows("birthday.jpg")
    }

    @Test
    fun theSelectedFilesAreRelatedToTheMembersCheckedInTheAssociatesList() {
        val file = upload("a.txt", "a".toByteArray())
        val archive = archive()
        archive.awaitRows("a.txt")
        archive.click(R.id.iv_menu_more)
        (shadowOf(app).latestPopupWindow.contentView as ListView).let { it.performItemClick(it, 0, 0) }
        archive.clickRow(0)
        // With a.txt selected, the member button opens the associates screen for it.
        archive.click(R.id.btn_member)
        val associates = next() as AssociatesActivity
        val members = associates.findViewById<LinearLayout>(R.id.ll_member)
        await { members.childCount == 1 }
        val member = members.getChildAt(0) as CheckBox
        member.performClick()
        associates.click(R.id.btn_save)
        await { associates.isFinishing }
        val detail = open(FileDetailActivity::class.java, Intent(app, FileDetailActivity::class.java).putExtra("file", file))
        await { detail.findViewById<TextView>(R.id.tv_file_member).text.isNotEmpty() }
        // The detail screen lists the member whose checkbox was saved, using the same text.
        assertEquals(member.text, detail.findViewById<TextView>(R.id.tv_file_member).text)
    }
}
