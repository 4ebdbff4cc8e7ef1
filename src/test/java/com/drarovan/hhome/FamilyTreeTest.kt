/*
 * Drives the family screens end to end under Robolectric against the server that FamilyTesting
 * starts, with a fresh user signed in and that user's first family read before each test. Each
 * test seeds data straight through api wherever the screen path isn't what it checks. It then
 * opens screens with open, or follows their started intents with next, and waits with await until
 * their requests come back before checking views, toasts, dialogs or the server's data. Screens
 * that return a result go through forResult, which runs the started screen and hands its result
 * back to the caller. resetSchedulers undoes the one test's swap of RxJava's IO scheduler, so
 * later tests keep their background threads.
 */
package com.drarovan.hhome

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.drarovan.hhome.activity.AddLabelActivity
import com.drarovan.hhome.activity.AddNoteActivity
import com.drarovan.hhome.activity.ContactActivity
import com.drarovan.hhome.activity.EditContentActivity
import com.drarovan.hhome.activity.FamilyCommonActivity
import com.drarovan.hhome.activity.FamilyEditActivity
import com.drarovan.hhome.activity.FamilyListActivity
import com.drarovan.hhome.activity.FamilyStageEditActivity
import com.drarovan.hhome.activity.FamilyTimelineActivity
import com.drarovan.hhome.activity.FamilyTreeActivity
import com.drarovan.hhome.activity.FamilyTreeCreateVirtualUserActivity
import com.drarovan.hhome.activity.FamilyTreeMemberListActivity
import com.drarovan.hhome.activity.MarriageGroupEditActivity
import com.drarovan.hhome.activity.MarriageRelationActivity
import com.drarovan.hhome.activity.MessageDetailActivity
import com.drarovan.hhome.activity.MessageListActivity
import com.drarovan.hhome.activity.PictureFileActivity
import com.drarovan.hhome.activity.OtherFileActivity
import com.drarovan.hhome.activity.PlayVideoActivity
import com.drarovan.hhome.activity.SchemeActivity
import com.drarovan.hhome.activity.SearchMoreActivity
import com.drarovan.hhome.activity.TimelineDetailActivity
import com.drarovan.hhome.model.NoteModel
import com.drarovan.hhome.widget.webview.YLWebView
import com.google.gson.Gson
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The family app's families, family tree and timeline, each screen started by explicit intent as the manifest allows. */
@RunWith(RobolectricTestRunner::class)
class FamilyTreeTest : FamilyTesting() {
    /**
     * Id of the first family the server lists for the signed-in user; set in setUp before each
     * test, and passed as the familyId extra or field wherever a screen or request needs one.
     */
    private lateinit var family: String

    @Before
    fun setUp() {
        signIn("13900139001")
        family = ((api("home/family/list") as List<*>)[0] as Map<*, *>)["id"] as String
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Reads the id field of a map that api answered; a null or non-map answer throws here, failing
     * the test at its seeding step.
     */
    private fun id(answer: Any?) = (answer as Map<*, *>)["id"] as String

    /** Opens the screen the activity started for a result, and hands that screen's result back. */
    private fun <T : Activity> forResult(from: Activity, use: (Activity) -> Unit) {
        // Idles first so that work the click posted has run and the started intent has been
        // recorded.
        ShadowLooper.idleMainLooper()
        // Takes the started-for-result intent off the caller's shadow, so each call pairs with one
        // started screen; if none was started, started is null and the next line throws.
        val started = shadowOf(from).nextStartedActivityForResult
        val screen = open(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent)
        use(screen)
        // Hands back the screen's own result code and intent with the original request intent, so
        // the caller sees the request code it used; a screen that never set a result gives
        // RESULT_CANCELED.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits until the list has exactly as many rows as expected and row i shows expected[i], then
     * asserts the same so that a timeout reports what each row showed. Example: awaitRows("生日",
     * "去海边") on rows showing only "生日" gives the compared list ["生日", null] after ten seconds, and
     * fails.
     */
    private fun Activity.awaitRows(vararg expected: String) {
        await { rows(this).childCount == expected.size && expected.indices.all { expected[it] in texts(rows(this).getChildAt(it)) } }
        assertEquals(expected.toList(), (0 until rows(this).childCount).map { i -> texts(rows(this).getChildAt(i)).firstOrNull { it in expected } })
    }

    /** Picks the item of the list dialog showing. */
    private fun pick(text: String) {
        ShadowLooper.idleMainLooper()
        // The cast fails unless the latest dialog is an AlertDialog; the items are compared as
        // their toString, and the assertion message lists them when the label is missing.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val index = items.indexOf(text)
        assertTrue("$text not in $items", index >= 0)
        list.performItemClick(null, index, 0)
        ShadowLooper.idleMainLooper()
    }

    private fun typeInDialog(text: String) {
        ShadowLooper.idleMainLooper()
        // Only fills the latest dialog's edit_input; nothing is submitted until dialogClick
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_input).setText(text)
    }

    @Test
    fun theFamilyListShowsTheFamiliesAndANewFamilyOpensItsDetail() {
        val list = open(FamilyListActivity::class.java)
        // The pager's page count follows the families loaded: one page for the single family the
        // user starts with.
        await { laidOut(list.findViewById<ViewPager>(R.id.view_pager)).childCount == 1 }
        assertTrue("9001的家" in screenTexts(list))
        assertTrue("共0件" in screenTexts(list))

        // Confirming with an empty name is expected to be refused with a toast, so the dialog is
        // opened a second time for the real name.
        list.click(R.id.iv_create_family)
        dialogClick("确定")
        awaitToast("请输入家庭名称")
        list.click(R.id.iv_create_family)
        typeInDialog("张家")
        dialogClick("确定")
        await { shadowOf(app).peekNextStartedActivity() != null }
        val detail = next() as FamilyEditActivity
        assertEquals("张家", detail.findViewById<TextView>(R.id.tv_family_name).text.toString())
    }

    @Test
    fun theCommonFamilyIsOneChosen() {
        val list = open(FamilyListActivity::class.java)
        await { laidOut(list.findViewById<ViewPager>(R.id.view_pager)).childCount == 1 }
        val common = open(FamilyCommonActivity::class.java)
        // Confirming before any row is chosen is expected to toast and leave the screen open.
        shadowOf(common).clickMenuItem(R.id.action)
        assertEquals("请选择常用家庭", ShadowToast.getTextOfLatestToast())
        assertEquals("9001的家", texts(rows(common).getChildAt(0))[0])
        tapRow(rows(common), 0)
        shadowOf(common).clickMenuItem(R.id.action)
        await { common.isFinishing }
        assertTrue(common.isFinishing)
        // Gson reads JSON numbers in an untyped Map as Double, so the flag compares as 1.0, not 1.
        assertEquals(1.0, ((api("home/family/list") as List<*>)[0] as Map<*, *>)["commonlyUsedFlag"])
    }

    @Test
    fun aFamilysNameAndPreceptsAreEdited() {
        // The edit screen is handed the family as its familyModel extra, with only the id and name
        // filled in.
        val model = com.drarovan.hhome.model.FamilyModel(id = family, familyName = "9001的家")
        val edit = open(FamilyEditActivity::class.java, Intent(app, FamilyEditActivity::class.java).putExtra("familyModel", model))
        edit.click(R.id.ll_family_name)
        typeInDialog("张家")
        dialogClick("确定")
        awaitToast("修改成功")
        assertEquals("张家", edit.findViewById<TextView>(R.id.tv_family_name).text.toString())

        edit.click(R.id.ll_family_precepts)
        // The precepts editor starts with its confirm button disabled until text is entered; the
        // text entered there comes back through forResult.
        forResult<EditContentActivity>(edit) { content ->
            assertEquals("家训", content.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
            assertTrue(!content.findViewById<View>(R.id.btn_confirm).isEnabled)
            content.findViewById<EditText>(R.id.edit_content).setText("勤俭持家")
            content.click(R.id.btn_confirm)
        }
        // The edit screen may save the text by request first, so the label is awaited rather than
        // read at once.
        await { edit.findViewById<TextView>(R.id.tv_family_precepts).text.toString() == "勤俭持家" }
        assertEquals("勤俭持家", edit.findViewById<TextView>(R.id.tv_family_precepts).text.toString())
    }

    @Test
    fun aStageIsAddedRenamedAndDeleted() {
        val stages = open(FamilyStageEditActivity::class.java, Intent(app, FamilyStageEditActivity::class.java).putExtra("familyId", family))
        // Before any stage exists the list holds a single row, the add row whose text is checked
        // at the end.
        await { rows(stages).childCount == 1 }
        tapRow(rows(stages), 0)
        dialogClick("确定")
        assertEquals("请输入阶段名称", ShadowToast.getTextOfLatestToast())
        typeInDialog("童年")
        dialogClick("确定")
        // Its start, then its end, picked on the wheels.
        assertTrue(clickText(stages.findViewById(R.id.layout_container), "确定"))
        assertTrue(clickText(stages.findViewById(R.id.layout_container), "确定"))
        // The new stage takes row 0 and the add row moves below it, so the count reaches two.
        await { rows(stages).childCount == 2 }
        assertEquals("童年", texts(rows(stages).getChildAt(0))[0])

        rows(stages).getChildAt(0).findViewById<View>(R.id.tv_stage_name).performClick()
        typeInDialog("少年")
        dialogClick("确定")
        await { texts(rows(stages).getChildAt(0))[0] == "少年" }
        assertEquals("少年", texts(rows(stages).getChildAt(0))[0])

        // Deleting the only stage is expected to leave just the add row again.
        rows(stages).getChildAt(0).findViewById<View>(R.id.btn_delete).performClick()
        dialogClick("确定")
        await { rows(stages).childCount == 1 }
        assertEquals(listOf("+ 添加阶段"), texts(rows(stages).getChildAt(0)))
    }

    /**
     * Opens the tree as its owner and checks it loaded the bundled tree page from assets.
     * onPageFinished is called by hand because Robolectric's WebView loads nothing and never
     * reports a page finished by itself.
     */
    private fun tree(): Pair<FamilyTreeActivity, android.webkit.WebView> {
        val tree = open(FamilyTreeActivity::class.java, Intent(app, FamilyTreeActivity::class.java).putExtra("familyId", family).putExtra("isOwner", true))
        val page = tree.findViewById<YLWebView>(R.id.webview_content).view as android.webkit.WebView
        assertEquals("file:///android_asset/HTMLTemplate.bundle/familyTree.html", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        return tree to page
    }

    /** A tap on the member in the page: the page hands the member to the app (nodeClick). */
    private fun tapMember(tree: FamilyTreeActivity, user: Map<String, Any?>) {
        // The message is JSON whose data field is itself a JSON string of the member, so the
        // member is encoded twice, once into that string and once in the message.
        tree.findViewById<YLWebView>(R.id.webview_content).postMessage(Gson().toJson(mapOf("handlerName" to "nodeClick", "data" to Gson().toJson(user))))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theTreeShowsItsOwnerAndTheOwnerAddsAVirtualSpouseFromTheMembers() {
        val (tree, page) = tree()
        // The shadow keeps only the script evaluated last, so each check here is on whichever
        // render ran most recently.
        await { shadowOf(page).lastEvaluatedJavascript?.contains("renderDefaultTree") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("用户9001"))

        // A virtual member, added from the members list (a name is needed).
        val members = open(FamilyTreeMemberListActivity::class.java, Intent(app, FamilyTreeMemberListActivity::class.java)
            .putExtra("familyId", family).putExtra("isOwner", true).putExtra("type", FamilyTreeMemberListActivity.TYPE_NONE))
        members.click(R.id.btn_add)
        val create = next() as FamilyTreeCreateVirtualUserActivity
        // Saving with no name is expected to toast without saving.
        create.click(R.id.btn_save)
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        create.findViewById<EditText>(R.id.edit_name).setText("王芳")
        create.click(R.id.rb_female)
        create.click(R.id.btn_save)
        awaitToast("保存成功")

        // With the owner alone in the tree, a tap beside the owner adds a relation to the owner.
        tapMember(tree, emptyMap())
        pick("配偶")
        forResult<FamilyTreeMemberListActivity>(tree) { select ->
            (select as FamilyTreeMemberListActivity).awaitRows("王芳")
            // The row's second text marks the chosen member as virtual.
            assertEquals("虚拟", texts(rows(select).getChildAt(0))[1])
            tapRow(rows(select), 0)
        }
        // Choosing the member re-renders the tree with data, and that script is expected to carry
        // the new member's name.
        await { shadowOf(page).lastEvaluatedJavascript?.contains("renderTreeByData") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("王芳"))
    }

    @Test
    fun theOwnerAloneInTheTreeIsOfferedASpouseFromTheirOwnNode() {
        // The family's marriage record gives the owner as mainUser and the marriageId that a tap
        // on the owner's node carries.
        val owner = api("home/family/marriage", "familyId" to family) as Map<*, *>
        val (tree, page) = tree()
        await { shadowOf(page).lastEvaluatedJavascript?.contains("renderDefaultTree") == true }
        tapMember(tree, mapOf("id" to id(owner["mainUser"]), "marriageId" to owner["marriageId"]))
        // A tap on the owner's own node opens one list dialog and its item opens a second; pick
        // asserts each item exists, which is the whole check.
        pick("添加关系")
        pick("配偶")
    }

    @Test
    fun aMarriageGroupIsRenamedAndAMemberIsTakenOutOfTheTree() {
        val owner = (api("home/family/marriage", "familyId" to family) as Map<*, *>)
        // Seeds a virtual mate and child straight through the server and attaches both to the
        // owner's marriage, so the group and tree screens have data without going through the
        // tree's menus.
        val mate = id(api("home/family/virtual/add", "familyId" to family, "nickName" to "王芳", "gender" to 2))
        val child = id(api("home/family/virtual/add", "familyId" to family, "nickName" to "小明", "gender" to 1))
        api("home/family/marriage/create", "familyId" to family, "marriageId" to owner["marriageId"], "relationType" to 2, "userId" to mate)
        api("home/family/marriage/create", "familyId" to family, "marriageId" to owner["marriageId"], "relationType" to 3, "userId" to child)

        val groups = open(MarriageGroupEditActivity::class.java, Intent(app, MarriageGroupEditActivity::class.java).putExtra("familyId", family))
        // The group's default name joins the owner's nickname, built by signIn from the mobile's
        // last four digits, with the mate's.
        groups.awaitRows("用户9001和王芳的家")
        rows(groups).getChildAt(0).findViewById<View>(R.id.btn_modify).performClick()
        forResult<EditContentActivity>(groups) { content ->
            content.findViewById<EditText>(R.id.edit_content).setText("长房")
            content.click(R.id.btn_confirm)
        }
        groups.awaitRows("长房")

        val (tree, page) = tree()
        await { shadowOf(page).lastEvaluatedJavascript?.contains("renderTreeByData") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("小明"))
        // The child's own marriage is read from childMarriage; its marriageId is what a tap on the
        // child's node carries.
        val childMarriage = ((api("home/family/marriage", "familyId" to family) as Map<*, *>)["childMarriage"] as List<*>)[0] as Map<*, *>
        tapMember(tree, mapOf("id" to child, "marriageId" to childMarriage["marriageId"], "userType" to 2))
        pick("婚姻关系")
        val relation = next() as MarriageRelationActivity
        await { relation.findViewById<TextView>(R.id.tv_main_user).text.toString() == "小明" }
        // The child has no mate, so the mate field is expected to show the placeholder.
        assertEquals("无", relation.findViewById<TextView>(R.id.tv_mate).text.toString())
        relation.click(R.id.btn_delete)
        dialogClick("确定")
        awaitToast("已移出家谱")
        // Gson reads an empty JSON array as an empty list, so this holds once the child is out of
        // the tree.
        assertEquals(emptyList<Any>(), (api("home/family/marriage", "familyId" to family) as Map<*, *>)["childMarriage"])
    }

    private fun timeline() = open(FamilyTimelineActivity::class.java, Intent(app, FamilyTimelineActivity::class.java).putExtra("familyId", family))

    @Test
    fun aTextIsPostedToTheTimelineWithALabelMadeForIt() {
        val timeline = timeline()
        // Waiting for the empty layout makes sure the timeline's first load has finished before
        // the note screen starts.
        await { timeline.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        // Nothing in the app starts the note screen's timeline mode: started by its own start().
        AddNoteActivity.start(timeline, AddNoteActivity.TIMELINE, family)
        val note = next() as AddNoteActivity
        note.click(R.id.tv_label)
        // Adding with an empty field is expected to toast; once a label is added and checked, the
        // menu action hands it back, and the note shows it with a leading #.
        forResult<AddLabelActivity>(note) { labels ->
            labels.click(R.id.btn_add)
            assertEquals("请填写内容", ShadowToast.getTextOfLatestToast())
            labels.findViewById<EditText>(R.id.edit_content).setText("旅行")
            labels.click(R.id.btn_add)
            labels.awaitRows("旅行")
            rows(labels).getChildAt(0).findViewById<View>(R.id.cb_label).performClick()
            shadowOf(labels).clickMenuItem(R.id.action)
        }
        assertEquals("#旅行", note.findViewById<TextView>(R.id.tv_label).text.toString())
        note.click(R.id.btn_upload)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        note.findViewById<EditText>(R.id.edit_mood).setText("去海边")
        note.click(R.id.btn_upload)
        awaitToast("上传成功")
        // A successful upload is expected to finish the note screen.
        assertTrue(note.isFinishing)
        timeline.awaitRows("去海边")
        // Row texts in order: the author's nickname, the content, the label, then two counts that
        // start at zero.
        assertEquals(listOf("用户9001", "去海边", "#旅行", "0", "0"), texts(rows(timeline).getChildAt(0)))
    }

    @Test
    fun aPicturePostedOpensTheViewerAndAVideoThePlayer() {
        val timeline = timeline()
        // The picture button opens the gallery for a result; pickPicture answers it with a
        // four-byte temp file marked as a JPEG, which is expected to end up as a timeline entry.
        timeline.click(R.id.iv_menu_add)
        timeline.click(R.id.btn_upload_picture)
        pickPicture(timeline, File.createTempFile("beach", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) })
        await { rows(timeline).childCount == 1 }
        val images = rows(timeline).getChildAt(0).findViewById<LinearLayout>(R.id.ll_images)
        assertEquals(1, images.childCount)
        // Tapping the entry's only picture is expected to open the picture viewer.
        images.getChildAt(0).performClick()
        assertTrue(next() is PictureFileActivity)

        // A video uploaded straight into the family's root folder is also expected on the
        // timeline; a fresh timeline screen loads it, and it is expected in row 0 with the picture
        // entry below.
        upload(family, "clip.mp4", byteArrayOf(1, 2, 3))
        val timeline2 = timeline()
        await { rows(timeline2).childCount == 2 }
        rows(timeline2).getChildAt(0).findViewById<LinearLayout>(R.id.ll_images).getChildAt(0).performClick()
        val player = next() as PlayVideoActivity
        assertEquals("视频播放", player.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }

    @Test
    fun anEntryIsLikedCommentedRepliedToAndTheCommentDeleted() {
        // The detail asks for its entry and its comments at once and shows each answer as it comes:
        // the requests run one at a time, so the first load's answer can't come after a later one.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        api("home/timeline/add", "familyId" to family, "content" to "全家福")
        val timeline = timeline()
        timeline.awaitRows("全家福")
        rows(timeline).getChildAt(0).findViewById<View>(R.id.tv_like).performClick()
        // This entry has no label, so index 2 is the first count, and it reads 1 after the like.
        await { texts(rows(timeline).getChildAt(0))[2] == "1" }
        assertEquals("1", texts(rows(timeline).getChildAt(0))[2])

        tapRow(rows(timeline), 0)
        val detail = next() as TimelineDetailActivity
        // Before any comment the detail shows two rows with the entry first, so the first comment
        // arrives as the third row, index 2.
        await { rows(detail).childCount == 2 }
        assertEquals(listOf("全家福"), texts(rows(detail).getChildAt(0)))
        detail.click(R.id.btn_send)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.edit_comment).setText("真好")
        detail.click(R.id.btn_send)
        await { rows(detail).childCount == 3 }
        assertEquals(listOf("用户9001", "真好"), texts(rows(detail).getChildAt(2)).take(2))

        rows(detail).getChildAt(2).performClick()
        // The comment's list dialog turns the next send into a reply, which is expected inside the
        // same comment row.
        pick("回复")
        detail.findViewById<EditText>(R.id.edit_comment).setText("谢谢")
        detail.click(R.id.btn_send)
        await { rows(detail).getChildAt(2)?.let { row -> texts(row).any { "谢谢" in it } } == true }
        assertTrue(texts(rows(detail).getChildAt(2)).any { "谢谢" in it })

        rows(detail).getChildAt(2).performClick()
        // Deleting the comment is expected to bring the list back to the entry's two rows.
        pick("删除评论")
        dialogClick("确定")
        awaitToast("删除成功")
        assertEquals(2, rows(detail).childCount)
    }

    @Test
    fun anEntryIsSharedFromItsDetailAndDeletedByItsAuthor() {
        val entry = (api("home/timeline/add", "familyId" to family, "content" to "全家福") as Map<*, *>)["id"] as String
        val detail = open(TimelineDetailActivity::class.java, Intent(app, TimelineDetailActivity::class.java).putExtra("timelineId", entry))
        await { rows(detail).childCount == 2 }
        detail.click(R.id.btn_share)
        // Sharing starts a chooser, which carries the shared intent in EXTRA_INTENT; that intent's
        // text is expected to hold the entry's web link.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("home/h5/timeline?id=$entry"))

        val timeline = timeline()
        timeline.awaitRows("全家福")
        rows(timeline).getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        pick("删除时光轴")
        dialogClick("确定")
        awaitToast("删除成功")
        await { timeline.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        // Once the last entry is deleted, the empty layout replaces the list.
        assertEquals(View.GONE, timeline.findViewById<View>(R.id.recycler_view).visibility)
    }

    @Test
    fun theTimelineIsFilteredByALabelAndALabelIsDeleted() {
        // Two entries with only the first labelled; the later one, "生日", is expected in row 0.
        val label = id(api("home/timeline/label/add", "familyId" to family, "labelName" to "旅行"))
        api("home/timeline/add", "familyId" to family, "content" to "去海边", "labelIds" to listOf(label))
        api("home/timeline/add", "familyId" to family, "content" to "生日")
        val timeline = timeline()
        timeline.awaitRows("生日", "去海边")
        timeline.click(R.id.iv_menu_sort)
        // The sort dialog's items load by request, so the test waits until its list holds both
        // items before picking the label.
        await { (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter?.count == 2 }
        pick("旅行")
        timeline.awaitRows("去海边")

        val labels = open(AddLabelActivity::class.java, Intent(app, AddLabelActivity::class.java).putExtra("familyId", family))
        labels.awaitRows("旅行")
        // A long click on a label's checkbox is expected to ask for deletion; confirming removes
        // it from the list.
        rows(labels).getChildAt(0).findViewById<View>(R.id.cb_label).performLongClick()
        dialogClick("确定")
        await { rows(labels).childCount == 0 }
        assertEquals(0, rows(labels).childCount)
    }

    @Test
    fun aNoteIsWrittenThenEdited() {
        // Opened with no extras, the screen writes a new note; an empty note is expected to be
        // refused with a toast.
        val write = open(AddNoteActivity::class.java)
        write.click(R.id.btn_upload)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        write.findViewById<EditText>(R.id.edit_mood).setText("今天很开心")
        write.click(R.id.btn_upload)
        awaitToast("日记编辑成功")
        assertTrue(write.isFinishing)

        val note = api("home/note/add", "content" to "第一篇") as Map<*, *>
        val edit = open(AddNoteActivity::class.java, Intent(app, AddNoteActivity::class.java)
            .putExtra("type", AddNoteActivity.NOTE_EDIT).putExtra("note", NoteModel(note["id"] as String, "第一篇")))
        assertEquals("第一篇", edit.findViewById<EditText>(R.id.edit_mood).text.toString())
        edit.findViewById<EditText>(R.id.edit_mood).setText("改过的第一篇")
        edit.click(R.id.btn_upload)
        await { edit.isFinishing }
        assertEquals("日记编辑成功", ShadowToast.getTextOfLatestToast())
        // The edited text goes back to the caller as the content extra of the screen's result.
        assertEquals("改过的第一篇", shadowOf(edit).resultIntent.getStringExtra("content"))
    }

    @Test
    fun aTimelineLinkOpensTheEntrysDetailAndAFileLinkTheFileScreen() {
        val entry = id(api("home/timeline/add", "familyId" to family, "content" to "全家福"))
        // The link screen is expected to finish at once and start the entry's detail, with the id
        // taken from the link's query.
        val link = open(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hhomeapp://page/timeline?id=$entry"), app, SchemeActivity::class.java))
        assertTrue(link.isFinishing)
        val detail = next() as TimelineDetailActivity
        await { rows(detail).childCount == 2 }
        assertEquals(listOf("全家福"), texts(rows(detail).getChildAt(0)))

        val file = File.createTempFile("notes", ".txt")
        // A file URI is expected to open the other-file screen with the file's absolute path as
        // its path extra; the empty temp file is enough.
        open(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file), app, SchemeActivity::class.java))
        val other = next() as OtherFileActivity
        assertEquals(file.absolutePath, other.intent.getStringExtra("path"))
    }

    @Test
    fun aSearchsMoreShowsTheTimelineEntriesHoldingTheWords() {
        api("home/timeline/add", "familyId" to family, "content" to "全家福合影")
        api("home/timeline/add", "familyId" to family, "content" to "生日")
        // Nothing in the app starts this screen: it is started by explicit intent, as Android can.
        val more = open(SearchMoreActivity::class.java, Intent(app, SearchMoreActivity::class.java)
            .putExtra("familyId", family).putExtra("type", SearchMoreActivity.TYPE_TIMELINE).putExtra("keywords", "全家福"))
        // Only the entry that contains the keywords is expected as a row.
        more.awaitRows("全家福合影")
    }

    @Test
    fun anotherMembersCommentShowsInTheFamilysMessages() {
        val entry = id(api("home/timeline/add", "familyId" to family, "content" to "全家福"))
        // The second user is signed in on the server only, so the device stays signed in as the
        // first; that user's token is kept for the comment.
        val other = server.signIn("13900139002")[1]
        api("home/family/invite", "familyId" to family, "mobile" to "13900139002", "familyGroupId" to "0")
        val mine = token
        // api always sends [token], so it is swapped to the second user for one call and then
        // restored; otherwise every later call would act as the wrong user.
        token = other
        api("home/timeline/comment/add", "timelineId" to entry, "content" to "真好")
        token = mine

        val list = open(FamilyListActivity::class.java)
        list.click(R.id.iv_menu_message)
        val messages = next() as MessageListActivity
        // The list shows the family and then three fixed categories; tapping the family row opens
        // its messages.
        messages.awaitRows("9001的家", "系统消息", "推送消息", "圈子审核消息")
        tapRow(rows(messages), 0)
        val detail = next() as MessageDetailActivity
        detail.awaitRows("用户9002 评论了你的时光轴")
        assertEquals("真好", texts(rows(detail).getChildAt(0))[1])
    }

    @Test
    fun theOwnerInvitesAContactWhoThenShowsAmongTheMembers() {
        // The invited mobile has to exist as a user on the server before the contact can be
        // invited.
        server.signIn("13900139002")
        // The provider answers every query: the contacts URI gives one contact, and any other URI
        // gives one phone number written with a dash and a space, which the invite is expected to
        // reduce to the plain mobile.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                if (uri == ContactsContract.Contacts.CONTENT_URI) MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("1", "张三")) }
                else MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("139-0013 9002")) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // Nothing in the app starts this screen: it is started by explicit intent, as Android can.
        val contacts = open(ContactActivity::class.java, Intent(app, ContactActivity::class.java).putExtra("familyId", family))
        contacts.awaitRows("张三")
        rows(contacts).getChildAt(0).findViewById<View>(R.id.btn_action).performClick()
        awaitToast("邀请成功")
        val again = open(FamilyTreeMemberListActivity::class.java, Intent(app, FamilyTreeMemberListActivity::class.java).putExtra("familyId", family).putExtra("isOwner", true))
        // After the invite the members list is expected to hold two rows, the owner and the
        // invited user.
        await { rows(again).childCount == 2 }
        assertTrue("用户9002" in screenTexts(again))
    }
}
