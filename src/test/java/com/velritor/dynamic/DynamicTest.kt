/*
 * Drives the dynamic tab, the details screen, the topic screens and the class page view model in
 * Robolectric against a BackendServer on port 18080. setUp logs in through the real login screen
 * so AppKvStore holds a token and a child. It then publishes one class dynamic through call, which
 * sends HTTP requests with that token. Tests build screens with Robolectric, wait on network
 * results with await, and read adapters and views. Clicks go through click, which sleeps past the
 * half-second guard first. tearDown stops the server and resets the router, so each test starts
 * from the server's initial data.
 */
package com.velritor.dynamic

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.dynamic.dialog.ReplyDynamicDialog
import com.velritor.dynamic.ui.activity.AllTopicsActivity
import com.velritor.dynamic.ui.activity.CreateTopicsActivity
import com.velritor.dynamic.ui.activity.DynamicDetailsActivity
import com.velritor.dynamic.ui.activity.TopicsDetailsActivity
import com.velritor.dynamic.ui.fragment.vm.DynamicChildFragVm
import com.velritor.main.IdRes
import com.velritor.main.MainActivity
import com.velritor.main.ui.activity.LoginActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The dynamic tab and its screens against the server's stand-in, for a signed-in parent whose
 * class has one dynamic published.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {
    /**
     * Started anew in each setUp on the port that call's URLs use.
     */
    private lateinit var server: BackendServer
    /**
     * The child stored by login; its schoolId and classId address every dynamic the tests publish.
     */
    private lateinit var child: ChildListItem
    private val phone = "13900139000"
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        // Clears any token left from an earlier test, so login starts signed out and call sends no
        // Authorization header until sign-in stores one.
        AppKvStore.clearAccessToken()
        // Signs in with an SMS code on the login screen, which stores the user and the child.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(IdRes.edit_phone).setText(phone)
        login.findViewById<TextView>(IdRes.tv_send).performClick()
        // The code is sent in the background, so this waits until the server has recorded one for
        // this phone.
        await { server.lastCode(phone) != null }
        login.findViewById<EditText>(IdRes.edit_code).setText(server.lastCode(phone))
        login.findViewById<CheckBox>(IdRes.check_box).isChecked = true
        login.findViewById<TextView>(IdRes.btn_login).performClick()
        // Waits for both the stored child and the started next screen, so the login's follow-up
        // work has finished before getChildItemOrLogin reads the child.
        await { AppKvStore.getChildItem() != null && shadowOf(app).nextStartedActivity != null }
        child = AppKvStore.getChildItemOrLogin()
        // The one class dynamic every test starts with, posted with isShow 2.
        // schoolPageListsOnlyDynamicsPostedForTheSchool adds one with isShow 1 and expects only
        // that one on the school page.
        publish("春游真开心", "2")
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    private fun call(path: String, json: String? = null): String {
        val request = Request.Builder().url("http://127.0.0.1:18080/$path")
        // Sends the stored token as a Bearer header when there is one; before login the request
        // goes without it.
        AppKvStore.getAccessToken()?.let { request.header("Authorization", "Bearer " + it.accessToken) }
        // A body turns the request into a POST; with no json it stays a GET.
        json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        // Blocks the test thread for the response and returns its body as text; a response with no
        // body throws here.
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /** Posts a dynamic for the child's class, as the publish screen does. */
    private fun publish(content: String, isShow: String) = call(
        "jiajia-edu/classEvent/addEvent",
        """{"schoolId":"${child.schoolId}","classId":"${child.classId}","content":"$content","isShow":"$isShow"}"""
    )

    /**
     * Polls done for at most ten seconds. Each round lets 20 ms of main-looper time and 20 ms of
     * real time pass, so both posted tasks and background requests move on. On timeout it returns
     * quietly and leaves the caller's assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // Runs whatever is due on the main looper after the last round.
        ShadowLooper.idleMainLooper()
    }

    /** The screens drop a second click within half a second (ClickGuard). */
    private fun click(view: View) {
        // Waits past the guard's half second since any earlier click.
        Thread.sleep(510)
        view.performClick()
        // Runs the work the click posted to the main thread before returning.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Collects the text of every TextView in the tree, depth first; views of other kinds add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the next started intent from Robolectric's record of the application, so each started
     * screen is seen once.
     */
    private fun nextScreen(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The cast fails if the list has any other adapter type.
     */
    private fun adapterOf(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    /** The main screen's dynamic tab, once its class page has loaded. */
    private fun openTab(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(com.velritor.main.R.id.tab_dynamic).performClick()
        var list: RecyclerView? = null
        // rv_dynamic is looked up again on every round, since it need not exist right after the
        // tab click; the wait ends once its adapter holds data.
        await { list = main.findViewById(R.id.rv_dynamic); (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true }
        // Throws if the list never appeared within await's ten seconds.
        return list!!
    }

    /** The details screen of the tab's first dynamic, opened from the list, with its comments loaded. */
    private fun openDetails(): DynamicDetailsActivity {
        val list = openTab()
        // A view Robolectric builds has no size until it is measured and laid out; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 0 is the topics header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = nextScreen()
        // The row click must have started the details screen.
        assertEquals(DynamicDetailsActivity::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(DynamicDetailsActivity::class.java, intent).setup().get()
        // Waits until the comment list LiveData holds a value, even an empty list.
        await { details.mViewModel.getDiscussList().value != null }
        return details
    }

    private fun replyDialog(details: DynamicDetailsActivity): ReplyDynamicDialog {
        click(details.findViewById(R.id.tv_comment))
        // The cast fails unless the comment button opened a ReplyDynamicDialog.
        return ShadowDialog.getLatestDialog() as ReplyDynamicDialog
    }

    @Test
    fun tabListsTheClassDynamicsAndTopics() {
        val list = openTab()
        // single fails unless setUp's dynamic is the only one listed.
        val item = adapterOf(list).data.single() as DynamicListItem
        assertEquals("春游真开心", item.content)
        val topics = list.rootView.findViewById<RecyclerView>(R.id.rv_topic)
        // The topics come in their own request.
        await { adapterOf(topics).data.isNotEmpty() }
        // Two topics the server has before any test creates one.
        assertEquals(listOf("春游", "手工"), adapterOf(topics).data.map { (it as TagItem).title })
    }

    @Test
    fun aDynamicIsLikedFromItsRowAndItsMenuOffersDeleting() {
        val list = openTab()
        // Position 0 is the topics header.
        fun row() = laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView
        click(row().findViewById(R.id.ll_like))
        // The like goes to the server, and the count changes only when the answer comes back.
        await { row().findViewById<TextView>(R.id.tv_like).text.toString() == "1" }
        assertEquals("1", row().findViewById<TextView>(R.id.tv_like).text.toString())
        click(row().findViewById(R.id.iv_menu))
        // The menu opens as a dialog, whose decor view is laid out before its texts are read.
        assertTrue(texts(laidOut(ShadowDialog.getLatestDialog().window!!.decorView)).contains("删除"))
    }

    @Test
    fun schoolPageListsOnlyDynamicsPostedForTheSchool() {
        // Posted with isShow 1, next to setUp's dynamic, which was posted with 2.
        publish("运动会开幕", "1")
        val vm = DynamicChildFragVm()
        // The view model is called directly with the child's schoolId, null and "1", and must
        // return only the dynamic posted just above.
        vm.getDynamicList(true, child.schoolId, null, "1")
        await { vm.getDynamicListData().value != null }
        assertEquals(listOf("运动会开幕"), vm.getDynamicListData().value!!.listData.map { it.content })
    }

    @Test
    fun openedDynamicIsLikedThenRepliedTo() {
        val details = openDetails()
        val likes = details.findViewById<TextView>(R.id.tv_like)
        // The dynamic starts with no likes.
        assertEquals("0", likes.text.toString())
        click(details.findViewById(R.id.ll_like))
        await { likes.text.toString() == "1" }
        assertEquals("1", likes.text.toString())

        val dialog = replyDialog(details)
        // Leading and trailing spaces are dropped from the stored comment, as the assertion below
        // shows.
        dialog.findViewById<EditText>(R.id.et_comment)!!.setText("  拍得真好 ")
        click(dialog.findViewById(R.id.tv_send)!!)
        val comments = details.findViewById<RecyclerView>(R.id.rv)
        await { adapterOf(comments).data.isNotEmpty() }
        assertEquals("拍得真好", (adapterOf(comments).data.single() as DynamicCommentItem).content)
        // The count label shows the one comment.
        assertEquals("共1条评论", details.findViewById<TextView>(R.id.tv_number).text.toString())
    }

    @Test
    fun secondLikeTakesTheLikeBack() {
        val details = openDetails()
        val likes = details.findViewById<TextView>(R.id.tv_like)
        click(details.findViewById(R.id.ll_like))
        await { likes.text.toString() == "1" }
        click(details.findViewById(R.id.ll_like))
        await { likes.text.toString() == "0" }
        assertEquals("0", likes.text.toString())
        // The details screen's own item drops back to hasLike 0, not only the label.
        assertEquals(0, details.dynamicItem!!.hasLike)
    }

    @Test
    fun emptyReplyIsRefused() {
        val details = openDetails()
        val dialog = replyDialog(details)
        // Blank text only.
        dialog.findViewById<EditText>(R.id.et_comment)!!.setText("   ")
        click(dialog.findViewById(R.id.tv_send)!!)
        // The refusal comes as a toast, and the dialog stays open.
        assertEquals("必须输入评论内容", texts(ShadowToast.getLatestToast().view!!).joinToString())
        assertTrue(dialog.isShowing)
        // Asks the server directly, showing that no comment was stored for this dynamic.
        assertTrue(call("jiajia-edu/classEvent/getEventDiscuss?eventId=${details.dynamicItem!!.id}").contains("\"total\":0"))
    }

    @Test
    fun createdTopicIsAmongAllTopicsAndInItsDetails() {
        // Opened with the type extra 1; the same extra is used to open the list again below.
        val all = Robolectric.buildActivity(AllTopicsActivity::class.java, Intent(app, AllTopicsActivity::class.java).putExtra("type", 1)).setup().get()
        click(all.findViewById(R.id.iv_add))
        val createIntent = nextScreen()
        assertEquals(CreateTopicsActivity::class.java.name, createIntent.component?.className)
        val create = Robolectric.buildActivity(CreateTopicsActivity::class.java, createIntent).setup().get()
        create.findViewById<EditText>(R.id.et_title).setText("读书会")
        create.findViewById<EditText>(R.id.et_about).setText("每周分享一本书")
        click(create.findViewById(R.id.bt))
        // The create screen finishes itself once the server accepts the topic.
        await { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        val again = Robolectric.buildActivity(AllTopicsActivity::class.java, Intent(app, AllTopicsActivity::class.java).putExtra("type", 1)).setup().get()
        val topics = again.findViewById<RecyclerView>(R.id.rv_topics)
        await { adapterOf(topics).data.isNotEmpty() }
        // The new topic comes first.
        assertEquals("读书会", (adapterOf(topics).data.first() as TagItem).title)
        // The count label counts the new topic along with the server's two.
        assertEquals("全部话题（3）", again.findViewById<TextView>(R.id.tv_num).text.toString())

        topics.measure(0, 0)
        topics.layout(0, 0, 1080, 1920)
        // Clicking the first topic must open its details screen.
        topics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detailsIntent = nextScreen()
        assertEquals(TopicsDetailsActivity::class.java.name, detailsIntent.component?.className)
        val details = Robolectric.buildActivity(TopicsDetailsActivity::class.java, detailsIntent).setup().get()
        // Runs the posted work so the app bar shows the title.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(details.findViewById(R.id.app_bar)).contains("读书会"))
    }

    @Test
    fun tappingTheShownDynamicTabAgainLoadsItAnew() {
        val list = openTab()
        // Published after the tab has loaded, so only a reload can show it.
        publish("又去了动物园", "2")
        val tab = list.rootView.findViewById<TextView>(com.velritor.main.R.id.tab_dynamic)
        // Clicking the tab that is already shown must fetch the list again; the new dynamic then
        // comes first.
        click(tab)
        await { adapterOf(list).data.size == 2 }
        assertEquals("又去了动物园", (adapterOf(list).data.first() as DynamicListItem).content)
    }

    @Test
    fun detailsOpenedWithoutADynamicShowTheEmptyPage() {
        // No extras at all, so the screen has no dynamic to show.
        val details = Robolectric.buildActivity(DynamicDetailsActivity::class.java, Intent(app, DynamicDetailsActivity::class.java)).setup().get()
        assertEquals(View.INVISIBLE, details.findViewById<View>(R.id.rv).visibility)
        // Searches the whole window for a shown tv_empty view, whichever layout contains it.
        fun emptyShown(v: View): Boolean = v.id == R.id.tv_empty && v.isShown ||
            v is ViewGroup && (0 until v.childCount).any { emptyShown(v.getChildAt(it)) }
        assertTrue(emptyShown(details.window.decorView))
    }

    @Test
    fun topicDynamicsStandApartAsCards() {
        // Posts a class dynamic tagged with topic id c1; the details screen is then opened for
        // that topic by its id extra.
        call(
            "jiajia-edu/classEvent/addEvent",
            """{"schoolId":"${child.schoolId}","classId":"${child.classId}","content":"画了一只猫","isShow":"2","tagIds":["c1"]}"""
        )
        val intent = Intent(app, TopicsDetailsActivity::class.java).putExtra("id", "c1").putExtra("type", 1)
        val details = Robolectric.buildActivity(TopicsDetailsActivity::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.rv_topics)
        await { adapterOf(list).data.isNotEmpty() }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The gap is drawn above the first card too.
        assertEquals(details.resources.getDimension(R.dimen.dp_8).toInt(), list.getChildAt(0).top)
    }

    @Test
    fun aShortListEndsItsFooterAndKeepsItsRows() {
        val list = openTab()
        // Laid out, the footer of the one-row list asks for the next page, which comes back empty.
        await {
            // Measured and laid out on every round so the footer is bound and asks for the next
            // page.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            adapterOf(list).loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }
        assertEquals(LoadMoreStatus.End, adapterOf(list).loadMoreModule.loadMoreStatus)
        // The empty second page leaves the first page's row in place.
        assertEquals(listOf("春游真开心"), adapterOf(list).data.map { (it as DynamicListItem).content })
    }

    @Test
    fun aTopicsDetailsListItsDynamics() {
        val topics = openTab().rootView.findViewById<RecyclerView>(R.id.rv_topic)
        await { adapterOf(topics).data.isNotEmpty() }
        // A topic taken from the tab's list and passed whole as the tagItem extra, unlike the id
        // extra in topicDynamicsStandApartAsCards.
        val topic = adapterOf(topics).data.first() as TagItem
        call("jiajia-edu/classEvent/addEvent",
            """{"schoolId":"${child.schoolId}","classId":"${child.classId}","content":"去公园","isShow":"2","tagIds":["${topic.id}"]}""")
        val details = Robolectric.buildActivity(TopicsDetailsActivity::class.java,
            Intent(app, TopicsDetailsActivity::class.java).putExtra("tagItem", topic)).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.rv_topics)
        await { adapterOf(list).data.isNotEmpty() }
        // Only the dynamic tagged with the topic is listed, not setUp's untagged one.
        assertEquals(listOf("去公园"), adapterOf(list).data.map { (it as DynamicListItem).content })
    }
}
