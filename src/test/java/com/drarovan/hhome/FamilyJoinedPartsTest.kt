/*
 * Drives the family app's screens end to end under Robolectric. Each test seeds data through the
 * server with `api` and `call`, opens an activity, and follows the screens it starts with `next`.
 * setUp signs one user in before every test and keeps the id of their first family, which the
 * timeline and archive tests pass to screens as the familyId extra. forgetFamilies empties
 * FamilyRepository afterwards so no test inherits another's families. Server answers arrive
 * asynchronously, so each check waits with `await`; `ShadowLooper.idleMainLooper` runs queued
 * main-thread work before a dialog is read.
 */
package com.drarovan.hhome

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drarovan.hhome.activity.CircleMainActivity
import com.drarovan.hhome.activity.DynamicCommentDetailActivity
import com.drarovan.hhome.activity.DynamicDetailActivity
import com.drarovan.hhome.activity.FamilyTimelineActivity
import com.drarovan.hhome.activity.FileDownloadActivity
import com.drarovan.hhome.activity.HomeCircleActivity
import com.drarovan.hhome.activity.OtherFileActivity
import com.drarovan.hhome.activity.PhoneContactFriendActivity
import com.drarovan.hhome.activity.SchemeActivity
import com.drarovan.hhome.activity.SearchFileActivity
import com.drarovan.hhome.activity.SearchFriendActivity
import com.drarovan.hhome.activity.SearchResultActivity
import com.drarovan.hhome.activity.SubFolderActivity
import com.drarovan.hhome.activity.TimelineDetailActivity
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.Urls
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The family app's screens that reach each other: a dynamic's row, a comment's replies, links and files from other apps, searches, a downloaded file. */
@RunWith(RobolectricTestRunner::class)
class FamilyJoinedPartsTest : FamilyTesting() {
    /**
     * Id of the signed-in user's first family, set in setUp before each test.
     */
    private lateinit var family: String

    @Before
    fun setUp() {
        signIn("13900139001")
        // The family list answers a list of maps, and the first map's id is taken. If the user had
        // no family, the [0] index would throw before any test ran.
        family = ((api("home/family/list") as List<*>)[0] as Map<*, *>)["id"] as String
    }

    @After
    fun forgetFamilies() {
        // FamilyRepository keeps families beyond a single screen; a test below empties it to act
        // as a fresh process. Clearing it here also keeps one test's families from being seen by
        // the next.
        FamilyRepository.setFamilies(emptyList())
    }

    /**
     * Reads "id" from a map-shaped server answer; a non-map answer or a non-string id throws a
     * ClassCastException.
     */
    private fun id(answer: Any?) = (answer as Map<*, *>)["id"] as String

    /**
     * A RecyclerView's childCount covers only the rows currently laid out, not every adapter item,
     * so this lists the texts of visible rows only.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** Picks the item of the action sheet showing. */
    private fun pick(text: String) {
        // The tap that opens the sheet only posts it, so the looper is idled first; otherwise
        // getLatestDialog could return an older dialog.
        ShadowLooper.idleMainLooper()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the first adapter item whose toString equals the text and clicks that position
        // with no view and id 0. If no item matches, first throws NoSuchElementException, which
        // fails the test.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }, 0)
        // Lets the item's handler finish its posted work, such as showing a confirm dialog, before
        // the caller continues.
        ShadowLooper.idleMainLooper()
    }

    /** Android's answer to an intent another app starts: the screen of this app that takes it, opened with it. */
    private fun startedFromAnotherApp(intent: Intent) =
        open(SchemeActivity::class.java, intent.setComponent(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
            // resolveActivity matches the intent against the installed manifests, so this asserts
            // that SchemeActivity's intent filter claims it; no match returns null and the !!
            // fails first.
            assertEquals(SchemeActivity::class.java.name, it.name)
            // The resolved component makes the intent explicit, so open starts exactly the
            // activity Android chose.
            android.content.ComponentName(it.packageName, it.name)
        }))

    @Test
    fun aDynamicsRowInACirclesListOpensItsDetail() {
        // The circle's id is read from the creation answer so the dynamic below can be posted into
        // it.
        val circleId = call(token, Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"张家亲友","description":"简介"}""")!!.asJsonObject["id"].asString
        call(token, Urls.DYNAMIC_ADD, """{"circleId":"$circleId","content":"今天全家去爬山","fileNames":[]}""")
        val joined = open(HomeCircleActivity::class.java)
        await { rows(joined).childCount == 1 }
        tapRow(rows(joined), 0)
        // next() yields the activity the row tap started; the cast fails the test if a different
        // screen opened.
        val main = next() as CircleMainActivity
        // The circle's dynamics, in the page its tabs show.
        val page = { laidOut(main.findViewById<ViewPager>(R.id.view_pager))
            .let { laidOut((it.adapter as FragmentPagerAdapter).getItem(it.currentItem).view!!.findViewById<RecyclerView>(R.id.recycler_view)) } }
        // page is a lambda, so each await pass looks the ViewPager up again and reads the
        // fragment's list only once that view exists; reading it once up front could hit a null
        // view.
        await { page().childCount == 1 }
        page().getChildAt(0).performClick()
        val detail = next() as DynamicDetailActivity
        // Waits for the loading dialog to close and for the dynamic's row plus at least one more;
        // checking only the row count could pass while loading is still showing.
        await { !ShadowDialog.getLatestDialog().isShowing && rows(detail).childCount >= 2 }
        assertTrue("今天全家去爬山" in texts(rows(detail).getChildAt(0)))
    }

    @Test
    fun aTimelineCommentsRepliesOpenFromItsCountAndDeletingAReplyKeepsTheComment() {
        // A timeline entry in the user's first family, whose id the comments below attach to.
        val entry = id(api("home/timeline/add", "familyId" to family, "content" to "全家福"))
        // topCommentId "0" makes a top-level comment; the replies below pass this comment's id
        // instead.
        api("home/timeline/comment/add", "timelineId" to entry, "content" to "真好", "topCommentId" to "0", "replyUserId" to "0")
        // Page 1 (size 20) holds only the one comment just added, so record [0] is that comment.
        val comment = id(((api("home/timeline/comment/page", "timelineId" to entry, "page" to 1, "size" to 20) as Map<*, *>)["records"] as List<*>)[0])
        // Four replies, added in order 回复一 to 回复四; the order is what the inline and full lists are
        // checked against.
        listOf("一", "二", "三", "四").forEach { api("home/timeline/comment/add", "timelineId" to entry, "content" to "回复$it", "topCommentId" to comment, "replyUserId" to "0") }
        val timeline = open(FamilyTimelineActivity::class.java, Intent(app, FamilyTimelineActivity::class.java).putExtra("familyId", family))
        await { rows(timeline).childCount == 1 }
        tapRow(rows(timeline), 0)
        val detail = next() as TimelineDetailActivity
        // Row 2 is the comment; it comes after the two rows above it.
        await { rows(detail).childCount == 3 }
        val row = rows(detail).getChildAt(2)
        // Re-reads row 2 on each call so it sees the row after it is rebound. It keeps texts
        // containing "：回复" and drops everything before the first "：", so "X：回复一" becomes "回复一".
        val replyTexts = { texts(rows(detail).getChildAt(2)).filter { "：回复" in it }.map { it.substringAfter("：") } }
        // Only the first three of the four replies show inline, while the count label gives the
        // total.
        assertEquals(listOf("回复一", "回复二", "回复三"), replyTexts())
        assertTrue("共4条回复" in texts(row))

        row.findViewById<TextView>(R.id.tv_reply_more).performClick()
        val replies = next() as DynamicCommentDetailActivity
        // The comment, a divider, then its four replies.
        await { !ShadowDialog.getLatestDialog().isShowing && rows(replies).childCount == 6 }
        // Row 5 is the last reply; single() also asserts that the row has exactly one text.
        assertTrue(texts(rows(replies).getChildAt(5)).single().endsWith("：回复四"))

        // The first inline reply's click opens the action sheet that pick reads.
        row.findViewById<LinearLayout>(R.id.ll_replies).getChildAt(0).performClick()
        pick("删除评论")
        dialogClick("确定")
        awaitToast("删除成功")
        // Deletion rebinds the row asynchronously, so this waits before checking what stayed.
        await { "回复一" !in replyTexts() }
        // The comment's own text is still at index 1 of its row, so removing a reply leaves the
        // comment in place.
        assertEquals("真好", texts(rows(detail).getChildAt(2))[1])
        // With 回复一 gone, 回复四 moves up into the three inline slots.
        assertEquals(listOf("回复二", "回复三", "回复四"), replyTexts())
    }

    @Test
    fun aTimelineLinkFromAnotherAppOpensTheEntry() {
        val entry = id(api("home/timeline/add", "familyId" to family, "content" to "全家福"))
        // The custom-scheme link carries the entry id in its "id" query parameter, and
        // CATEGORY_BROWSABLE is what a browser adds. The filter must accept both for
        // startedFromAnotherApp's assertion to pass.
        startedFromAnotherApp(Intent(Intent.ACTION_VIEW, Uri.parse("hhomeapp://page/timeline?id=$entry")).addCategory(Intent.CATEGORY_BROWSABLE))
        val detail = next() as TimelineDetailActivity
        await { rows(detail).childCount == 2 }
        assertEquals(listOf("全家福"), texts(rows(detail).getChildAt(0)))
    }

    @Test
    fun aFileFromAnotherAppOffersTheUsersFamiliesInAFreshProcess() {
        // A fresh process: no screen has loaded the families yet.
        FamilyRepository.setFamilies(emptyList())
        val notes = File.createTempFile("notes", ".txt").apply { writeText("hello") }
        startedFromAnotherApp(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(notes), "text/plain"))
        val other = next() as OtherFileActivity
        await { rows(other).childCount == 1 }
        // With the repository emptied, the screen must load the families itself; the default
        // family's name carries the last four digits of the signed-in number.
        assertTrue("9001的家" in texts(rows(other).getChildAt(0)))
    }

    @Test
    fun thePhoneContactsAreFilteredByTheSearch() {
        // Every query to the contacts authority gets the same two rows, whatever its uri,
        // projection or selection. One number is formatted with a dash and a space.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER))
                    .apply { addRow(arrayOf("张三", "139-0013 9002")); addRow(arrayOf("李四", "13900139003")) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        val search = open(SearchFriendActivity::class.java)
        search.click(R.id.btn_phone_contact)
        val contacts = next() as PhoneContactFriendActivity
        // Asserted without waiting, so both contacts must already be listed when the screen
        // starts.
        assertEquals(2, rows(contacts).childCount)
        contacts.findViewById<EditText>(R.id.edit_search).setText("9003")
        ShadowLooper.idleMainLooper()
        // "9003" appears only in 李四's number, and each row's first text is the name.
        assertEquals(listOf("李四"), rowTexts(rows(contacts)).map { it.first() })
    }

    @Test
    fun theKeyboardsSearchKeySearchesTheArchive() {
        upload(family, "birthday.jpg", byteArrayOf(1))
        val archive = open(SubFolderActivity::class.java, Intent(app, SubFolderActivity::class.java).putExtra("familyId", family).putExtra("pid", "0").putExtra("userId", "0"))
        archive.click(R.id.iv_menu_search)
        val search = next() as SearchFileActivity
        val field = search.findViewById<EditText>(R.id.edit_search)
        // The field is focused first, as a keyboard would require before sending an editor action.
        field.requestFocus()
        field.setText("birthday")
        // The keyboard shows the key the field asks for and performs its action.
        val info = EditorInfo()
        // onCreateInputConnection fills info.imeOptions from the field, and the mask keeps only
        // the action id the field declared. performEditorAction passes that id to the field's
        // editor action listener, as pressing the key would.
        field.onCreateInputConnection(info)!!.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        val result = next() as SearchResultActivity
        await { rows(result).childCount == 1 }
        // The single result is the uploaded file, matched by its stored name.
        assertEquals("birthday.jpg", rows(result).getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aDownloadedFileIsHandedToAnotherAppAsContent() {
        // A 3000-byte file, so the download screen has real content to fetch and save.
        upload(family, "report.pdf", ByteArray(3000) { it.toByte() })
        val archive = open(SubFolderActivity::class.java, Intent(app, SubFolderActivity::class.java).putExtra("familyId", family).putExtra("pid", "0").putExtra("userId", "0"))
        await { rows(archive).childCount == 1 }
        rows(archive).getChildAt(0).performClick()
        val screen = next() as FileDownloadActivity
        // The device: storage granted, with room for the file.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers 100 total, free and available blocks for the app's external files directory,
        // so a free-space check on it does not find zero.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100, 100, 100)
        // The first tap downloads; the label changing to "用其他应用打开" marks the end, and the second
        // tap hands the file on.
        screen.click(R.id.tv_action)
        await { screen.findViewById<TextView>(R.id.tv_action).text == "用其他应用打开" }
        screen.click(R.id.tv_action)
        // The intent the second tap started, read straight from the application's shadow.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // A content uri of the app's file provider, which Android lets another app read (a file uri it refuses).
        assertEquals(listOf("content", "com.drarovan.hhome.fileprovider", "report.pdf"), view.data!!.let { listOf(it.scheme, it.authority, it.lastPathSegment) })
        // Without the read-grant flag, the receiving app could not open the content uri.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
