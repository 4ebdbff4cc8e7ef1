/*
 * Tests the publish view models directly against the local backend, opening screens only to read
 * their lists. setUp signs in through server.signIn and stores an access token and a child record
 * built from the returned fields. sendAlbum publishes or saves albums that later tests look for on
 * the drafts, my-released and details screens. Those lists are read only once they have loaded and
 * laid out. Other tests check that a full dynamic reaches the server and an empty one is refused,
 * that ticking a class on the recipient screen returns its children, and that the school's task
 * template is listed.
 */
package com.velritor.publish

import android.content.Intent
import android.view.View
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.model.body.DiaryChildren
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.Elements
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.ui.activity.dynamic.PublishDynamicVm
import com.velritor.publish.ui.activity.drafts.DraftsClassActivity
import com.velritor.publish.ui.activity.released.MyReleasedActivity
import com.velritor.publish.ui.activity.released.RecordDetailsActivity
import com.velritor.publish.ui.fragment.drafts.DraftsClassFragment
import com.velritor.publish.ui.fragment.released.MyReleasedFragment
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import com.velritor.publish.ui.activity.template.SelectRecipientActivity
import com.velritor.publish.ui.activity.template.vm.SendPicturesVm
import com.velritor.publish.ui.fragment.released.MyReleasedVm
import com.velritor.publish.ui.fragment.released.PersonRecordVm
import com.velritor.publish.ui.fragment.template.vm.StartTaskChildVm
import me.hgj.jetpackmvvm.state.ResultState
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
import org.robolectric.shadows.ShadowLooper

/**
 * The publish jobs through their view models against the server's stand-in, signed in as a
 * parent whose child is in the school's class.
 */
@RunWith(RobolectricTestRunner::class)
class PublishFlowTest {
    private lateinit var server: BackendServer
    /**
     * Used by position. Entries 0 to 2 feed the access token. Entries 3, 5 and 7 are passed where
     * the child id, class id and school id go in the calls below.
     */
    private lateinit var me: Array<String>

    @Before
    fun setUp() {
        server = BackendServer.start(18080)
        startProviders()
        me = server.signIn("13900001111")
        AppKvStore.setAccessToken(AccessToken(me[0], me[2], me[1], "7200", null))
        // The child record takes entries 3 to 7 and a base URL on the same local port the server
        // listens on.
        AppKvStore.setChildData(ChildListItem(me[3], me[4], me[5], me[6], 1, null, me[7], "001", "第一小学",
            "http://127.0.0.1:18080/", 1, null, "2"))
    }

    @After
    fun tearDown() {
        server.stop()
        resetRouter()
    }

    /**
     * Polls for up to ten seconds. On timeout it returns without failing, so the assertion after
     * each call reports the miss.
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

    /** Publishes (status "1") or saves (status "3") an album for the signed-in child. */
    private fun sendAlbum(title: String, status: String) {
        val vm = SendPicturesVm()
        vm.addAlbum(me[7], "801", title, "大家玩得很开心", "f1", "一年级1班1人", status, null, null, null, null,
            listOf(RangeList(me[3], me[5])))
        await { vm.albumAddResult.value != null }
        // The reply's message must contain 成功 for either status. A null message fails here on the
        // double-bang.
        assertTrue(vm.albumAddResult.value!!.message!!.contains("成功"))
    }

    @Test
    fun publishesADynamicWithTextPicturesAndTagsToItsClasses() {
        val vm = PublishDynamicVm()
        // By position, the arguments are the text, one picture element with file id f1, the class
        // id as the only class, and tag t9, with 1 as the last argument.
        vm.addEvent(null, "今天去春游", null, null, null, listOf(Elements("f1", "Picture")), listOf(me[5]), listOf("t9"), "1")
        await { vm.addCommentState.value != null }
        assertEquals("发布成功", vm.addCommentState.value!!.message)
        val event = server.events().single()
        // Passing the event as the assertion message prints the stored request body if a check
        // fails. f1 and t9 are matched with their quotes, so they must be whole JSON strings.
        assertTrue(event, event.contains("今天去春游") && event.contains("\"f1\"") && event.contains("\"t9\"") && event.contains(me[5]))
    }

    @Test
    fun aDynamicWithNothingInItIsRefused() {
        val vm = PublishDynamicVm()
        // Every content argument is empty or null. The refusal message must therefore come back,
        // and no event may be stored.
        vm.addEvent(null, "", null, null, null, null, null, null, "1")
        await { vm.addCommentState.value != null }
        assertEquals("动态内容不能为空", vm.addCommentState.value!!.message)
        assertTrue(server.events().isEmpty())
    }

    /** The items of the screen's list once it has loaded, each laid out as a row. */
    private fun listed(screen: androidx.fragment.app.FragmentActivity, rows: () -> androidx.recyclerview.widget.RecyclerView?): List<MySendItem> {
        // Lays the whole window out on each pass, because a RecyclerView creates rows only during
        // layout. The fragment and its list may not exist yet, hence the nullable lookup.
        await {
            laidOut(screen.window.decorView)
            (rows()?.adapter?.itemCount ?: 0) > 0
        }
        // Every loaded item must also have a laid-out row, so a list that holds data but binds no
        // views fails here.
        assertEquals(rows()!!.adapter!!.itemCount, laidOut(rows()!!).childCount)
        return (rows()!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { it as MySendItem }
    }

    @Test
    fun aSavedDraftIsInTheDraftsAndAPublishedAlbumInMyReleased() {
        // The first album is saved as a draft and the second is published, so each screen's list
        // must show exactly one title.
        sendAlbum("春游草稿", "3")
        sendAlbum("春游记录", "1")
        val drafts = Robolectric.buildActivity(DraftsClassActivity::class.java).setup().get()
        assertEquals(listOf("春游草稿"), listed(drafts) {
            drafts.supportFragmentManager.fragments.filterIsInstance<DraftsClassFragment>().firstOrNull()?.mDatabind?.rvDrafts }.map { it.draftsTitle })
        val released = Robolectric.buildActivity(MyReleasedActivity::class.java).setup().get()
        assertEquals(listOf("春游记录"), listed(released) {
            released.supportFragmentManager.fragments.filterIsInstance<MyReleasedFragment>().firstOrNull()?.mDatabind?.rvDrafts }.map { it.title })
    }

    @Test
    fun aDraftListLongerThanOnePageShowsItsLastPage() {
        // Twenty-one drafts, more than one page holds, so the last titles appear only after
        // further pages load.
        val titles = (1..21).map { "草稿$it" }
        titles.forEach { sendAlbum(it, "3") }
        val drafts = Robolectric.buildActivity(DraftsClassActivity::class.java).setup().get()
        val rows = { drafts.supportFragmentManager.fragments.filterIsInstance<DraftsClassFragment>().firstOrNull()?.mDatabind?.rvDrafts }
        // Each time the list is ready for more, it asks for its next page, as its footer does when scrolled to.
        await {
            laidOut(drafts.window.decorView)
            val more = (rows()?.adapter as BaseQuickAdapter<*, *>?)?.takeIf { it.data.isNotEmpty() }?.loadMoreModule
            if (more?.loadMoreStatus == LoadMoreStatus.Complete) more.loadMoreToLoading()
            // The loop ends when the load-more module reports End, that is, when no page is left
            // to fetch.
            more?.loadMoreStatus == LoadMoreStatus.End
        }
        // Both sides are sorted, so the order in which pages arrive does not matter. What matters
        // is that all 21 titles are present and none appears twice.
        assertEquals(titles.sorted(), (rows()!!.adapter as BaseQuickAdapter<*, *>).data.map { (it as MySendItem).draftsTitle }.sortedBy { it })
    }

    @Test
    fun aPublishedAlbumIsAmongTheChildsRecordsAndItsDetailsListTheChild() {
        sendAlbum("春游记录", "1")
        val records = PersonRecordVm()
        // Fetches the archive for the child id and class id from setUp. The published album must
        // be its only record.
        records.getArchiveByChildList(true, null, me[3], me[5])
        await { records.archiveItems.value != null }
        assertEquals("春游记录", records.archiveItems.value!!.listData.single().title)
        val released = MyReleasedVm()
        released.loadSendList(true, 0)
        await { released.getSendList().value != null }
        val item = released.getSendList().value!!.listData.single()
        // The details screen is built from the released list's single item, passed in the data
        // extra.
        val details = Robolectric.buildActivity(RecordDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RecordDetailsActivity::class.java).putExtra("data", item)).setup().get()
        val binding = details.mDatabind
        // The head's count text reads 共1份 once the details have loaded. The list below must then
        // lay out exactly one row.
        await { binding.headBinding.size.text.toString() == "共1份" }
        assertEquals("春游记录", binding.headBinding.title.text.toString())
        assertEquals(1, laidOut(binding.rv).childCount)
    }

    @Test
    fun aDiaryFromATemplateGoesToTheChosenRecipients() {
        val recipients = Robolectric.buildActivity(SelectRecipientActivity::class.java).setup().get()
        val classes = recipients.mDatabind.rvNode
        await { laidOut(recipients.window.decorView); classes.childCount > 0 }
        // Ticking the class row chooses its children; 完成 hands them back.
        classes.getChildAt(0).findViewById<View>(R.id.cb).performClick()
        recipients.findViewById<View>(R.id.tv_issue).performClick()
        // The recipient screen must finish with result code 200 and return the selection as a
        // serializable list under scopeList.
        assertEquals(200, shadowOf(recipients).resultCode)
        val myClass = (shadowOf(recipients).resultIntent.getSerializableExtra("scopeList") as List<*>).single() as ClassAndChildItem
        assertEquals(me[5], myClass.id)
        assertTrue(myClass.children.any { it.id == me[3] && it.isSelect })
        val vm = SendPicturesVm()
        // The diary goes to a one-child list holding the child id. Success is a
        // ResultState.Success whose data is the server's message.
        vm.addDiary(me[5], "成长日记", "成长日记", "第一天", "f1", "一年级1班1人", "1", "802",
            arrayListOf(DiaryChildren(me[3])), null)
        await { vm.diaryAddResult.value is ResultState.Success }
        assertEquals("发布成功", (vm.diaryAddResult.value as ResultState.Success).data)
    }

    @Test
    fun startingATaskListsTheSchoolsTaskTemplates() {
        val vm = StartTaskChildVm()
        // Asks for the school id's templates of type 3. The school's single task template must be
        // the only one returned.
        vm.loadList(me[7], "3")
        await { vm.templateList.value is ResultState.Success }
        assertEquals(listOf("每日阅读打卡"), (vm.templateList.value as ResultState.Success).data.map { it.title })
    }
}
