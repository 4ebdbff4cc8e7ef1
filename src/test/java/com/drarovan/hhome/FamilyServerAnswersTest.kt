/*
 * Checks that what the server answers reaches the family app's screens: avatars, agreement pages
 * in assets, shared links, family pages, common circles, stage searches, file descriptions and
 * renamed group chats. setUp signs in one user before every test, keeps their signIn answer in
 * `me`, and keeps the id of their first family in `family`. names, page and pick read file names
 * from a list, find a family's page in the ViewPager, and choose an item of the list dialog. Tests
 * seed data with `api`, `call`, `upload` and `joinCircle`, then open a screen and `await` the
 * asynchronous answer before asserting.
 */
package com.drarovan.hhome

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.drarovan.hhome.activity.BrowserActivity
import com.drarovan.hhome.activity.ChatActivity
import com.drarovan.hhome.activity.ChatGroupListActivity
import com.drarovan.hhome.activity.ChatGroupNameActivity
import com.drarovan.hhome.activity.CreateCircleActivity
import com.drarovan.hhome.activity.FamilyCommonActivity
import com.drarovan.hhome.activity.FamilyListActivity
import com.drarovan.hhome.activity.FileDetailActivity
import com.drarovan.hhome.activity.FriendInfoActivity
import com.drarovan.hhome.activity.LoginActivity
import com.drarovan.hhome.activity.SearchChatRecordActivity
import com.drarovan.hhome.activity.SearchFileActivity
import com.drarovan.hhome.activity.SearchResultActivity
import com.drarovan.hhome.activity.TimelineDetailActivity
import com.drarovan.hhome.activity.UserInfoActivity
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.Urls
import com.drarovan.hhome.widget.webview.YLWebView
import com.makeramen.roundedimageview.RoundedDrawable
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** What the family server's stand-in serves and answers, as the family app's screens show it. */
@RunWith(RobolectricTestRunner::class)
class FamilyServerAnswersTest : FamilyTesting() {
    /**
     * signIn's answer: [0] is used as the user id and [1] as the token.
     */
    private lateinit var me: Array<String>
    private lateinit var family: String

    @Before
    fun setUp() {
        me = signIn("13900139301")
        // The first family in the list answers; indexing [0] throws if the user has none.
        family = ((api("home/family/list") as List<*>)[0] as Map<*, *>)["id"] as String
    }

    /** The names of the files listed. */
    private fun names(activity: android.app.Activity) =
        rows(activity).let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() } }

    /** The family list's page of the family named so. */
    private fun page(list: FamilyListActivity, name: String): View =
        laidOut(list.findViewById<ViewPager>(R.id.view_pager)).let { pager ->
            (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_family_name).text == name }
        }

    /** Picks the item of the list dialog showing. */
    private fun pick(text: String) {
        // This pick does not idle the looper first, so callers wait for the dialog to show. Items
        // are compared to the text directly, without toString.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == text }, 0)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aNewAvatarIsDrawnFromTheAddressItsUploadAnswers() {
        val info = open(UserInfoActivity::class.java)
        val avatar = info.findViewById<ImageView>(R.id.iv_avatar)
        // Reads the resource id the shown bitmap was created from. Once the bitmap comes from
        // downloaded bytes rather than a drawable, that id is -1, as asserted below.
        fun drawnFrom() = shadowOf((avatar.drawable as RoundedDrawable).sourceBitmap).createdFromResId
        assertEquals(R.drawable.ic_default_avatar, drawnFrom())
        info.click(R.id.ll_avatar)
        // A 6 × 6 RGB PNG written to the cache directory and handed to the picture picker.
        pickPicture(info, File(app.cacheDir, "face.png").apply { ImageIO.write(BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB), "png", this) })
        // The picture the server serves replaces the placeholder.
        await { drawnFrom() != R.drawable.ic_default_avatar }
        assertEquals(-1, drawnFrom())
        // The stored user's img now holds the server's file path, not the placeholder.
        assertTrue(UserStore(app).getUser().img!!.contains("/jiajia-file/files/"))
    }

    @Test
    fun theAgreementPagesTheScreensLinkToAreThere() {
        fun assertPage(browser: BrowserActivity, title: String) {
            val url = shadowOf(browser.findViewById<YLWebView>(R.id.webview_content).view as android.webkit.WebView).lastLoadedUrl
            // The page's <title> must equal the title the screen was given.
            assertTrue(app.assets.open(url.removePrefix("file:///android_asset/")).reader().readText().contains("<title>$title</title>"))
        }
        val login = open(LoginActivity::class.java)
        val agreement = login.findViewById<TextView>(R.id.tv_login_agreement)
        // Each clickable span in the agreement text opens its own browser page, checked against
        // that page's toolbar title.
        for (span in (agreement.text as Spanned).getSpans(0, agreement.length(), ClickableSpan::class.java)) {
            span.onClick(agreement)
            val browser = next() as BrowserActivity
            assertPage(browser, browser.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        }
        val create = open(CreateCircleActivity::class.java)
        create.click(R.id.tv_circle_agreement)
        assertPage(next() as BrowserActivity, "圈子用户协议")
    }

    @Test
    fun aSharedTimelineEntrysLinkOpensItsPage() {
        val entry = (api("home/timeline/add", "familyId" to family, "content" to "全家福") as Map<*, *>)["id"] as String
        // The detail screen is opened directly by its timelineId extra.
        val detail = open(TimelineDetailActivity::class.java, Intent(app, TimelineDetailActivity::class.java).putExtra("timelineId", entry))
        await { rows(detail).childCount == 2 }
        detail.click(R.id.btn_share)
        // Sharing starts a chooser, and the text sits in the EXTRA_TEXT of the intent it wraps
        // under EXTRA_INTENT.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The first "http" run up to whitespace is fetched over the network, and the page must
        // contain the entry's text.
        assertTrue(URL(Regex("http\\S+").find(shared)!!.value).readText().contains("<p>全家福</p>"))
    }

    @Test
    fun theFamilyListShowsEmptyPreceptsAndMovesTheCommonTagToTheFamilyChosen() {
        // A second family, so the pager has two pages and the common tag has another place to
        // move.
        api("home/family/create", "familyName" to "张家")
        val list = open(FamilyListActivity::class.java)
        await { laidOut(list.findViewById<ViewPager>(R.id.view_pager)).childCount == 2 }
        val first = page(list, "9301的家")
        // With no precepts or style set, the labels show with nothing after them.
        assertEquals("家训：", first.findViewById<TextView>(R.id.tv_family_precepts).text.toString())
        assertEquals("家风：", first.findViewById<TextView>(R.id.tv_family_style).text.toString())
        // The first family is the common one until another is chosen.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_family_common).visibility)
        assertEquals(View.GONE, page(list, "张家").findViewById<View>(R.id.tv_family_common).visibility)
        first.findViewById<View>(R.id.tv_family_common).performClick()
        val common = next() as FamilyCommonActivity
        // Row 1 is the second family; the menu action saves the choice and closes the screen.
        tapRow(rows(common), 1)
        shadowOf(common).clickMenuItem(R.id.action)
        await { common.isFinishing }
        // A freshly opened list shows the saved choice rather than the state of the first list.
        val again = open(FamilyListActivity::class.java)
        await { laidOut(again.findViewById<ViewPager>(R.id.view_pager)).childCount == 2 }
        assertEquals(View.VISIBLE, page(again, "张家").findViewById<View>(R.id.tv_family_common).visibility)
        assertEquals(View.GONE, page(again, "9301的家").findViewById<View>(R.id.tv_family_common).visibility)
    }

    @Test
    fun aFriendsPageShowsTheCircleBothAreIn() {
        val li = server.signIn("13900139302")
        // The circle is made by me; joinCircle adds li, so both are in it.
        val circle = call(me[1], Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"张家亲友","description":"简介"}""")!!
        joinCircle(me[1], li[1], circle.asJsonObject["id"].asString)
        call(li[1], Urls.CHAT_FRIEND_APPLY, """{"beApplyUserId":"${me[0]}","applyReason":"我是李四","friendSource":1}""")
        // me reads page 1 of their applications and passes the first one, so li becomes a friend.
        val apply = call(me[1], Urls.CHAT_FRIEND_APPLY_PAGE, """{"page":1,"size":20}""")!!.asJsonObject["records"].asJsonArray[0]
        call(me[1], Urls.CHAT_FRIEND_APPLY_PASS, """{"applyId":"${apply.asJsonObject["applyId"].asString}"}""")
        val info = open(FriendInfoActivity::class.java, Intent(app, FriendInfoActivity::class.java).putExtra("userId", li[0]))
        await { info.findViewById<TextView>(R.id.btn_action).text == "发消息" }
        // One circle is shared, and one item is listed for it.
        assertEquals("共1个", info.findViewById<TextView>(R.id.tv_common_circle).text.toString())
        assertEquals(1, info.findViewById<ViewGroup>(R.id.ll_common_circle).childCount)
    }

    @Test
    fun theBigEventsAndTheStageSearchListTheFilesMadeWithinTheStages() {
        val old = upload(family, "birthday.jpg", byteArrayOf(1))
        // The stage runs from 1000 ms before birthday.jpg's createTime up to that time, so with
        // createTime T it spans T − 1000 to T. school.jpg is uploaded afterwards, outside the
        // stage.
        api("home/family/stage/add", "familyId" to family, "stageName" to "童年", "stageTime" to old.createTime!! - 1000, "endTime" to old.createTime)
        upload(family, "school.jpg", byteArrayOf(2))
        val list = open(FamilyListActivity::class.java)
        await { laidOut(list.findViewById<ViewPager>(R.id.view_pager)).childCount == 1 }
        val page = page(list, "9301的家")
        // Only the file inside the stage counts as a big event.
        assertEquals("共1件", page.findViewById<TextView>(R.id.tv_family_big_mark).text.toString())
        page.findViewById<View>(R.id.rl_big_mark).performClick()
        // next() is not cast here; names needs only its rows.
        val bigEvents = next()
        await { names(bigEvents).isNotEmpty() }
        assertEquals(listOf("birthday.jpg"), names(bigEvents))

        val search = open(SearchFileActivity::class.java, Intent(app, SearchFileActivity::class.java).putExtra("familyId", family))
        val stages = search.findViewById<ViewGroup>(R.id.layout_tag_flow)
        await { stages.childCount == 1 }
        // The one stage tag starts a search for that stage's files.
        stages.getChildAt(0).findViewById<TextView>(R.id.tv_text).performClick()
        val result = next() as SearchResultActivity
        await { names(result).isNotEmpty() }
        assertEquals(listOf("birthday.jpg"), names(result))
    }

    @Test
    fun aFilesDetailsShowTheTextOfItsTimelineEntryToCopy() {
        val file = upload(family, "beach.jpg", byteArrayOf(1))
        // Passing the file's url in fileUrls ties the entry to the file, so the file's details can
        // show the entry's text.
        api("home/timeline/add", "familyId" to family, "content" to "海边的一天", "fileUrls" to listOf(file.fileUrl))
        val detail = open(FileDetailActivity::class.java, Intent(app, FileDetailActivity::class.java).putExtra("file", file))
        // The block shows before the details come, so the wait is for its text.
        await { detail.findViewById<TextView>(R.id.tv_desc).text.isNotEmpty() }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_file_desc).visibility)
        assertEquals("海边的一天", detail.findViewById<TextView>(R.id.tv_desc).text.toString())
        detail.click(R.id.iv_copy)
        assertEquals("内容已复制", ShadowToast.getTextOfLatestToast())
        assertEquals("海边的一天", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aCirclesGroupChatRenamedKeepsItsKind() {
        // Creating the circle also makes its group chat, which the group list then shows.
        call(me[1], Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"张家亲友","description":"简介"}""")
        val groups = open(ChatGroupListActivity::class.java)
        await { rows(groups).childCount == 1 }
        tapRow(rows(groups), 0)
        val chat = next() as ChatActivity
        chat.click(R.id.iv_menu_more)
        // The menu dialog opens asynchronously, so this waits until it shows before pick reads it.
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        pick("修改群聊名称")
        val name = next() as ChatGroupNameActivity
        name.findViewById<EditText>(R.id.edit_content).setText("张家大院")
        name.click(R.id.btn_confirm)
        awaitToast("修改成功")
        val renamed = open(ChatGroupListActivity::class.java)
        await { rows(renamed).childCount == 1 }
        // The renamed row shows the new name and the member count.
        assertEquals(listOf("张家大院", "1人"), texts(rows(renamed).getChildAt(0)))
        // A circle's group still hides the picture and video records from its record search.
        chat.click(R.id.iv_menu_more)
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        pick("查找聊天记录")
        val search = next() as SearchChatRecordActivity
        assertEquals(View.GONE, search.findViewById<View>(R.id.btn_record_picture).visibility)
    }
}
