/*
 * Drives the circle screens: creating, joining, managing members and applications, editing,
 * quitting and dissolving a circle, and posting, liking, commenting on, recommending and searching
 * its dynamics. Server state is built first with call and the helpers createCircle, postDynamic
 * and circleOf. The screen under test is then opened, and its rows are awaited and read as texts.
 * signIn chooses the app's user, other users exist only through server.signIn, and tests often
 * check the server afterwards with another call. page reads the list of the pager's visible page
 * and gives an empty list until that page exists, so awaits on its child count keep polling.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drarovan.hhome.activity.AddCircleDynamicActivity
import com.drarovan.hhome.activity.ApplyCircleActivity
import com.drarovan.hhome.activity.ApplyCircleSuccessActivity
import com.drarovan.hhome.activity.CircleAllListActivity
import com.drarovan.hhome.activity.CircleGuideActivity
import com.drarovan.hhome.activity.CircleMainActivity
import com.drarovan.hhome.activity.CircleMoreActivity
import com.drarovan.hhome.activity.CircleSquareActivity
import com.drarovan.hhome.activity.CircleSquareRecommendActivity
import com.drarovan.hhome.activity.DynamicCommentDetailActivity
import com.drarovan.hhome.activity.MyInteractiveActivity
import com.drarovan.hhome.activity.PersonalCenterActivity
import com.drarovan.hhome.activity.SearchCircleActivity
import com.drarovan.hhome.activity.SearchCircleResultActivity
import com.drarovan.hhome.activity.CircleListActivity
import com.drarovan.hhome.activity.CircleTypeActivity
import com.drarovan.hhome.activity.CircleMemberActivity
import com.drarovan.hhome.activity.CircleMemberApplyActivity
import com.drarovan.hhome.activity.CreateCircleActivity
import com.drarovan.hhome.activity.DynamicDetailActivity
import com.drarovan.hhome.activity.EditCircleActivity
import com.drarovan.hhome.activity.HomeCircleActivity
import com.drarovan.hhome.activity.MessageCircleApplyActivity
import com.drarovan.hhome.activity.UserDynamicActivity
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.CommentModel
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.Urls
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.screenTexts
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The family app's circles, each screen started by explicit intent as the manifest allows. */
@RunWith(RobolectricTestRunner::class)
class FamilyCirclesTest : FamilyTesting() {
    /** Creates a circle of the first kind, as the user of [token]; answers its id. */
    private fun createCircle(token: String, name: String): String =
        call(token, Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"$name","description":"简介"}""")!!.asJsonObject["id"].asString

    @Test
    fun aCircleIsCreatedOnlyWithItsPictureKindNameAndDescriptionThenListedAmongMine() {
        // Only the app's user exists; the create screen lists that user's created circles.
        signIn("13900139001")
        val create = open(CreateCircleActivity::class.java)
        // Waits for ll_create_circle to be hidden before ticking the pact box.
        await { create.findViewById<View>(R.id.ll_create_circle).visibility == View.GONE }
        create.findViewById<CheckBox>(R.id.cb_circle_pact).isChecked = true
        // Ticking the pact box enables the apply button.
        assertTrue(create.findViewById<View>(R.id.btn_apply_create).isEnabled)
        create.click(R.id.btn_apply_create)
        val apply = next() as ApplyCircleActivity
        // Submitting with nothing filled in is refused by toast; the fields are then demanded in
        // order: avatar, kind, name, description.
        apply.click(R.id.btn_submit_apply)
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast())

        // The avatar: picked in the gallery, cropped and compressed, then uploaded.
        apply.click(R.id.iv_circle_avatar)
        // 2048 bytes written to a cache file come back as the picked picture.
        pickPicture(apply, File(app.cacheDir, "circle.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        // The loading dialog closes once the upload has answered.
        await { !ShadowDialog.getLatestDialog().isShowing }
        apply.click(R.id.btn_submit_apply)
        assertEquals("请选择圈子分类", ShadowToast.getTextOfLatestToast())

        apply.click(R.id.btn_circle_type)
        // The kinds have loaded once one of their names is on the screen.
        await { "同学" in screenTexts(apply) }
        val picker = apply.findViewById<View>(R.id.layout_container)
        // Confirming the picker without moving it takes the first kind, shown as 亲友.
        clickText(picker, "确定")
        assertEquals("亲友", apply.findViewById<TextView>(R.id.btn_circle_type).text.toString())
        apply.click(R.id.btn_submit_apply)
        assertEquals("请填写圈子名称", ShadowToast.getTextOfLatestToast())
        apply.findViewById<EditText>(R.id.edit_circle_name).setText("张家亲友")
        apply.click(R.id.btn_submit_apply)
        assertEquals("请填写圈子简介", ShadowToast.getTextOfLatestToast())
        apply.findViewById<EditText>(R.id.edit_circle_description).setText("一家人")
        assertTrue(apply.findViewById<View>(R.id.btn_submit_apply).isEnabled)
        apply.click(R.id.btn_submit_apply)
        awaitToast("创建成功")
        val success = next() as ApplyCircleSuccessActivity
        // Going back from the success screen finishes it along with the apply and create screens.
        success.onBackPressed()
        assertTrue(apply.isFinishing && create.isFinishing && success.isFinishing)

        val mine = open(CreateCircleActivity::class.java)
        // The new circle is now among the user's created circles.
        await { rows(mine, R.id.rv_created).childCount == 1 }
        assertEquals(listOf("张家亲友"), texts(rows(mine, R.id.rv_created)))
    }

    @Test
    fun aUserCannotCreateAFourthCircle() {
        val token = signIn("13900139001")[1]
        // Three circles made on the server, up to the limit.
        listOf("一", "二", "三").forEach { createCircle(token, "圈子$it") }
        val create = open(CreateCircleActivity::class.java)
        await { rows(create, R.id.rv_created).childCount == 3 }
        create.findViewById<CheckBox>(R.id.cb_circle_pact).isChecked = true
        create.click(R.id.btn_apply_create)
        // A fourth is refused by a toast naming the limit of 3.
        assertEquals("最多只允许创建3个圈子", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity is null, so no screen was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aUserFollowsAKindThenAppliesToACircleOfItOnce() {
        // The first user creates the circle on the server; the app then signs in as the second.
        createCircle(signIn("13900139001")[1], "张家亲友")
        signIn("13900139002")
        val kinds = open(CircleTypeActivity::class.java)
        // Six kinds are listed; tapping the first marks it selected once the server has answered.
        await { rows(kinds, R.id.recycler_view).childCount == 6 }
        tapRow(rows(kinds, R.id.recycler_view), 0)
        await { rows(kinds, R.id.recycler_view).getChildAt(0).isSelected }
        assertTrue(rows(kinds, R.id.recycler_view).getChildAt(0).isSelected)

        kinds.click(R.id.btn_all_circle)
        val all = next() as CircleAllListActivity
        // The kind tabs of the all-circles screen; tapping the first lists its one circle.
        await { rows(all, R.id.rv_type).childCount == 6 }
        tapRow(rows(all, R.id.rv_type), 0)
        await { rows(all, R.id.rv_circle).childCount == 1 }
        val row = rows(all, R.id.rv_circle).getChildAt(0)
        // Name, description, member count 1 and the apply button.
        assertEquals(listOf("张家亲友", "简介", "1人", "申请加入"), texts(row))
        row.findViewById<View>(R.id.btn_apply).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The apply dialog takes a reason and sends it with its confirm button.
        dialog.findViewById<EditText>(R.id.edit_reason).setText("我是张家的")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        awaitToast("已申请")

        // Searching by name finds it again, now applied to.
        val found = open(CircleListActivity::class.java, Intent(app, CircleListActivity::class.java)
            .putExtra("type", CircleListActivity.TYPE_SEARCH).putExtra("search", "张家"))
        await { rows(found, R.id.recycler_view).childCount == 1 }
        // The row no longer shows the apply label, now that the user has applied.
        assertEquals(listOf("张家亲友", "简介", "1人"), texts(rows(found, R.id.recycler_view).getChildAt(0)))
    }

    @Test
    fun theManagerPassesOneApplicationAndRefusesAnotherThenTheNewMemberSetsItsHomeCircle() {
        val manager = signIn("13900139001")[1]
        val circleId = createCircle(manager, "张家亲友")
        val member = server.signIn("13900139002")[1]
        // Two applications: the member's first, then a third user's.
        call(member, Urls.CIRCLE_APPLY, """{"circleId":"$circleId","content":"我是张家的"}""")
        call(server.signIn("13900139003")[1], Urls.CIRCLE_APPLY, """{"circleId":"$circleId","content":"路过"}""")

        val applies = open(CircleMemberApplyActivity::class.java, Intent(app, CircleMemberApplyActivity::class.java).putExtra("circleId", circleId))
        await { rows(applies, R.id.recycler_view).childCount == 2 }
        // Newest first: who applied, why, and the two answers.
        assertEquals(listOf("路过", "拒绝", "通过"), texts(rows(applies, R.id.recycler_view).getChildAt(0)).drop(1))
        // Row 0 is the third user's; refusing it changes its last label, then row 1, the member's,
        // is passed.
        rows(applies, R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.btn_refuse).performClick()
        await { texts(rows(applies, R.id.recycler_view).getChildAt(0)).last() == "已拒绝" }
        rows(applies, R.id.recycler_view).getChildAt(1).findViewById<View>(R.id.btn_pass).performClick()
        await { texts(rows(applies, R.id.recycler_view).getChildAt(1)).last() == "已通过" }
        assertEquals("已通过", texts(rows(applies, R.id.recycler_view).getChildAt(1)).last())

        // Only the token is switched, so the joined-circles list is the member's.
        UserStore(app).saveToken(member)
        val joined = open(HomeCircleActivity::class.java)
        await { rows(joined, R.id.recycler_view).childCount == 1 }
        assertEquals(listOf("张家亲友", "设为首页"), texts(rows(joined, R.id.recycler_view).getChildAt(0)))
        // Setting the circle as home turns the button into the cancel label, and the server then
        // reports homeFlag 1.
        rows(joined, R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.btn_home).performClick()
        await { texts(rows(joined, R.id.recycler_view).getChildAt(0)).last() == "取消首页" }
        assertEquals("取消首页", texts(rows(joined, R.id.recycler_view).getChildAt(0)).last())
        assertEquals(1, call(member, Urls.CIRCLE_JOINED, "{}")!!.asJsonArray[0].asJsonObject["homeFlag"].asInt)
    }

    @Test
    fun theManagerSeesTheMembersAndRemovesOne() {
        val signedIn = signIn("13900139001")
        val circleId = createCircle(signedIn[1], "张家亲友")
        val member = server.signIn("13900139002")[1]
        // The member joins through joinCircle with the manager's token, the member's token and the
        // circle id.
        joinCircle(signedIn[1], member, circleId)

        val members = open(CircleMemberActivity::class.java, Intent(app, CircleMemberActivity::class.java).putExtra("circleId", circleId))
        // The manager, a divider, then the members.
        await { rows(members, R.id.recycler_view).childCount == 3 }
        val list = rows(members, R.id.recycler_view)
        // Row 0 is the manager, marked as such, row 1 a divider, row 2 the member with a remove
        // button.
        assertEquals(listOf("用户9001", "圈主"), texts(list.getChildAt(0)))
        assertEquals(listOf("用户9002", "移除"), texts(list.getChildAt(2)))
        list.getChildAt(2).findViewById<View>(R.id.btn_remove).performClick()
        dialogClick("确定")
        // After confirming, only the manager and the divider remain, and the member's joined list
        // on the server is empty.
        await { rows(members, R.id.recycler_view).childCount == 2 }
        assertEquals(2, rows(members, R.id.recycler_view).childCount)
        assertEquals(0, call(member, Urls.CIRCLE_JOINED, "{}")!!.asJsonArray.size())
    }

    @Test
    fun theManagerAgreesToAnApplicationInTheMessages() {
        val manager = signIn("13900139001")[1]
        val circleId = createCircle(manager, "张家亲友")
        val member = server.signIn("13900139002")[1]
        call(member, Urls.CIRCLE_APPLY, """{"circleId":"$circleId","content":"我是张家的"}""")

        // The manager's messages list the application waiting on the circle.
        val messages = open(MessageCircleApplyActivity::class.java)
        await { rows(messages, R.id.recycler_view).childCount == 1 }
        val row = rows(messages, R.id.recycler_view).getChildAt(0)
        // The first text joins the applicant's name, the action and the circle's name; then come
        // the reason and the accept button.
        assertEquals(listOf("用户9002申请加入张家亲友", "我是张家的", "同意"), texts(row))
        row.findViewById<View>(R.id.btn_accept).performClick()
        await { texts(rows(messages, R.id.recycler_view).getChildAt(0)).last() == "已同意" }
        assertEquals("已同意", texts(rows(messages, R.id.recycler_view).getChildAt(0)).last())
        // Once accepted, the member's joined circle carries adminFlag 2 on the server.
        assertEquals(2, call(member, Urls.CIRCLE_JOINED, "{}")!!.asJsonArray[0].asJsonObject["adminFlag"].asInt)
    }

    @Test
    fun theManagerEditsTheCircleButNotToAnEmptyName() {
        val token = signIn("13900139001")[1]
        createCircle(token, "张家亲友")
        // The created circles with status 1; the first is parsed with Gson into the CircleModel
        // the edit screen takes as an extra.
        val created = call(token, Urls.CIRCLE_CREATED, """{"status":1}""")!!.asJsonArray[0]
        val circle = com.google.gson.Gson().fromJson(created, CircleModel::class.java)
        val edit = open(EditCircleActivity::class.java, Intent(app, EditCircleActivity::class.java).putExtra("circleModel", circle))
        assertEquals("亲友", edit.findViewById<TextView>(R.id.btn_circle_type).text.toString())
        // A name of one space is refused like an empty one; the save menu item then succeeds with
        // a real name.
        edit.findViewById<EditText>(R.id.edit_circle_name).setText(" ")
        shadowOf(edit).clickMenuItem(R.id.action)
        assertEquals("请填写圈子名称", ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.edit_circle_name).setText("张家大院")
        shadowOf(edit).clickMenuItem(R.id.action)
        awaitToast("编辑成功")
        assertTrue(edit.isFinishing)
        val changed = call(token, Urls.CIRCLE_CREATED, """{"status":1}""")!!.asJsonArray[0].asJsonObject
        assertEquals("张家大院", changed["circleName"].asString)
        // Only the name changed; the description is still the one createCircle set.
        assertEquals("简介", changed["description"].asString)
    }

    @Test
    fun aMemberPostsADynamicWithTextAndAPictureButNotAnEmptyOne() {
        val circleId = createCircle(signIn("13900139001")[1], "张家亲友")
        val add = open(AddCircleDynamicActivity::class.java, Intent(app, AddCircleDynamicActivity::class.java).putExtra("circleId", circleId))
        // Saving an empty dynamic is refused by toast.
        shadowOf(add).clickMenuItem(R.id.action)
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast())

        add.findViewById<EditText>(R.id.edit_content).setText("今天全家去爬山")
        // The add tile opens the gallery, which hands back the picked picture.
        tapRow(rows(add, R.id.recycler_view), 0)
        pickPicture(add, File(app.cacheDir, "hill.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        // One picked picture makes two tiles.
        assertEquals(2, rows(add, R.id.recycler_view).childCount)
        shadowOf(add).clickMenuItem(R.id.action)
        // Saving finishes the add screen and opens the new dynamic's detail.
        await { add.isFinishing }
        val detail = next() as DynamicDetailActivity
        // The dynamic and its comments loaded (a request left running would reach the next test's server).
        await { !ShadowDialog.getLatestDialog().isShowing && rows(detail, R.id.recycler_view).childCount == 2 }
        val dynamic = rows(detail, R.id.recycler_view).getChildAt(0)
        // Empty texts are dropped before comparing the author, the share label and the content.
        assertEquals(listOf("用户9001", "分享", "今天全家去爬山"), texts(dynamic).filter { it.isNotEmpty() })
        // The dynamic holds one picture.
        assertEquals(1, dynamic.findViewById<android.view.ViewGroup>(R.id.ll_pictures).childCount)
        // The picker ignores an opening within 800 ms of the last one (DoubleUtils), also the next test's.
        Thread.sleep(800)
    }

    /** Posts a dynamic in a new circle of the user of [token]; answers its id. */
    private fun postDynamic(token: String): String =
        call(token, Urls.DYNAMIC_ADD, """{"circleId":"${createCircle(token, "张家亲友")}","content":"今天全家去爬山","fileNames":[]}""")!!.asString

    /**
     * Opens a dynamic's detail by id and waits for the loading dialog to close and for at least
     * the dynamic and its counts row to show.
     */
    private fun openDynamic(dynamicId: String): DynamicDetailActivity =
        open(DynamicDetailActivity::class.java, Intent(app, DynamicDetailActivity::class.java).putExtra("dynamicId", dynamicId)).also { detail ->
            await { !ShadowDialog.getLatestDialog().isShowing && rows(detail, R.id.recycler_view).childCount >= 2 }
        }

    @Test
    fun aDynamicIsLikedAndUnlikedThenCommentedOnAndRepliedTo() {
        val detail = openDynamic(postDynamic(signIn("13900139001")[1]))
        // Liking turns the counts row, row 1, to one like and no comments.
        detail.click(R.id.ll_dynamic_like)
        await { texts(rows(detail, R.id.recycler_view).getChildAt(1)).first() == "1 赞" }
        assertEquals(listOf("1 赞", "0 评论"), texts(rows(detail, R.id.recycler_view).getChildAt(1)))
        // The like also asks the server for the dynamic again (EventBus 401); that answer lands before the unlike.
        val settled = System.currentTimeMillis() + 500
        await { System.currentTimeMillis() > settled }
        // Unliking brings the like count back to zero.
        detail.click(R.id.ll_dynamic_like)
        await { texts(rows(detail, R.id.recycler_view).getChildAt(1)).first() == "0 赞" }
        assertEquals("0 赞", texts(rows(detail, R.id.recycler_view).getChildAt(1)).first())

        // An empty comment is refused by toast.
        detail.click(R.id.btn_send_comment)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.edit_comment).setText("风景真好")
        detail.click(R.id.btn_send_comment)
        // A posted comment adds a third row, led by its author and text.
        await { rows(detail, R.id.recycler_view).childCount == 3 }
        assertEquals(listOf("用户9001", "风景真好"), texts(rows(detail, R.id.recycler_view).getChildAt(2)).take(2))

        // Replying to the comment through its action sheet.
        rows(detail, R.id.recycler_view).getChildAt(2).performClick()
        ShadowLooper.idleMainLooper()
        // Item 1 of the comment's action sheet starts a reply, so the next send goes under that
        // comment.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        detail.findViewById<EditText>(R.id.edit_comment).setText("下次还去")
        detail.click(R.id.btn_send_comment)
        // The reply shows inside the comment's row as the author's name, a full-width colon and
        // the text.
        await { texts(rows(detail, R.id.recycler_view).getChildAt(2)).contains("用户9001：下次还去") }
        assertTrue(texts(rows(detail, R.id.recycler_view).getChildAt(2)).contains("用户9001：下次还去"))
    }

    @Test
    fun onlyItsAuthorIsOfferedToDeleteADynamic() {
        val dynamicId = postDynamic(signIn("13900139001")[1])
        signIn("13900139002")
        // The second user, not the author, is offered only the report item in the more sheet.
        val other = openDynamic(dynamicId)
        rows(other, R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("举报"), (0 until (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.adapter.count)
            .map { (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.adapter.getItem(it).toString() })

        signIn("13900139001")
        val mine = openDynamic(dynamicId)
        rows(mine, R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        ShadowLooper.idleMainLooper()
        // For the author, item 0 deletes after confirmation, and the detail screen then finishes.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        dialogClick("确定")
        awaitToast("删除成功")
        assertTrue(mine.isFinishing)
    }

    @Test
    fun aUserLikesOneOfAnotherUsersDynamicsFromTheirListWhileTheirOwnListIsEmpty() {
        val author = server.signIn("13900139001")
        val dynamicId = postDynamic(author[1])
        signIn("13900139002")
        // With no extras the screen lists the app user's own dynamics, here none, and shows the
        // empty text.
        val mine = open(UserDynamicActivity::class.java)
        await { mine.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        // The first two non-blank texts are the title and the empty message.
        assertEquals(listOf("我的动态", "暂无动态"), screenTexts(mine).filter { it.isNotBlank() }.take(2))

        // TYPE_COMMON_DYNAMIC with a userId lists that user's dynamics instead.
        val theirs = open(UserDynamicActivity::class.java, Intent(app, UserDynamicActivity::class.java)
            .putExtra("type", UserDynamicActivity.TYPE_COMMON_DYNAMIC).putExtra("userId", author[0]))
        await { rows(theirs, R.id.recycler_view).childCount == 1 }
        val row = rows(theirs, R.id.recycler_view).getChildAt(0)
        // The row names the author, the like count, the share label, the circle and the content.
        assertEquals(listOf("用户9001", "赞 0", "分享", "张家亲友", "今天全家去爬山"), texts(row).filter { it.isNotEmpty() })
        // Liking turns the label to its liked form with count 1, and the server's count for the
        // dynamic becomes 1.
        row.findViewById<View>(R.id.tv_like).performClick()
        await { texts(rows(theirs, R.id.recycler_view).getChildAt(0)).contains("已赞 1") }
        assertTrue(texts(rows(theirs, R.id.recycler_view).getChildAt(0)).contains("已赞 1"))
        assertEquals(1, call(author[1], Urls.DYNAMIC_DETAIL, """{"dynamicId":"$dynamicId"}""")!!.asJsonObject["circleDynamicLikeCount"].asInt)
    }

    /** The rows of the pager's page that shows (none while its pages are still being made). */
    private fun page(activity: Activity): RecyclerView {
        // laidOut gives the pager a layout so its pages can have views.
        val pager = laidOut(activity.findViewById<ViewPager>(R.id.view_pager))
        val pages = pager.adapter as FragmentPagerAdapter
        // A current item at or past the adapter's count means no page yet, so an empty list is
        // returned.
        if (pager.currentItem >= pages.count) return RecyclerView(app)
        // A page fragment that has no view yet also gives an empty list.
        val view = pages.getItem(pager.currentItem).view ?: return RecyclerView(app)
        return laidOut(view.findViewById(R.id.recycler_view))
    }

    /**
     * Reads the circle id from the dynamic's server detail.
     */
    private fun circleOf(token: String, dynamicId: String): String =
        call(token, Urls.DYNAMIC_DETAIL, """{"dynamicId":"$dynamicId"}""")!!.asJsonObject["circleId"].asString

    @Test
    fun theGuideOpensTheSquareWithTheFollowedKindOnTheDynamicsRecommendedToIt() {
        val manager = server.signIn("13900139001")[1]
        val dynamicId = postDynamic(manager)
        // The manager marks the dynamic as recommended, so it appears on the square.
        call(manager, Urls.DYNAMIC_RECOMMEND, """{"dynamicId":"$dynamicId","recommendFlag":1}""")
        signIn("13900139002")
        val guide = open(CircleGuideActivity::class.java)
        await { rows(guide, R.id.recycler_view).childCount == 6 }
        // The open button stays disabled until a kind is tapped.
        assertFalse(guide.findViewById<View>(R.id.btn_open_circle).isEnabled)
        tapRow(rows(guide, R.id.recycler_view), 0)
        guide.click(R.id.btn_open_circle)
        // Opening the square finishes the guide.
        await { guide.isFinishing }
        val square = next() as CircleSquareActivity
        await { page(square).childCount == 1 }
        // The tabs are joined, recommended and the followed kind.
        assertEquals(listOf("我加入的", "推荐", "亲友"), texts(square.findViewById(R.id.magic_indicator)))
        // On the square a dynamic also names its circle.
        assertEquals(listOf("用户9001", "赞 0", "分享", "张家亲友", "今天全家去爬山"), texts(page(square).getChildAt(0)).filter { it.isNotEmpty() })
    }

    @Test
    fun theManagerRecommendsAHotDynamicOfTheCircleToTheSquare() {
        val manager = signIn("13900139001")[1]
        val dynamicId = postDynamic(manager)
        // The recommend screen takes the circle id, read from the dynamic's detail.
        val recommend = open(CircleSquareRecommendActivity::class.java,
            Intent(app, CircleSquareRecommendActivity::class.java).putExtra("circleId", circleOf(manager, dynamicId)))
        await { page(recommend).childCount == 1 }
        // Within its own circle's list the row does not name the circle.
        assertEquals(listOf("用户9001", "赞 0", "分享", "今天全家去爬山"), texts(page(recommend).getChildAt(0)).filter { it.isNotEmpty() })
        page(recommend).getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        ShadowLooper.idleMainLooper()
        // Item 0 of the more sheet recommends the dynamic to the square.
        assertEquals("推荐到广场", (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.adapter.getItem(0).toString())
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        awaitToast("已推荐")
        // Moving the pager to index 2 shows the page that then lists the recommended dynamic.
        recommend.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        await { page(recommend).childCount == 1 }
        assertEquals("今天全家去爬山", texts(page(recommend).getChildAt(0)).last())
    }

    @Test
    fun myInteractionsListTheLikesAndCommentsIGaveNewestFirst() {
        val dynamicId = postDynamic(server.signIn("13900139001")[1])
        val me = signIn("13900139002")[1]
        val none = open(MyInteractiveActivity::class.java)
        // Nothing given yet, so the empty text shows.
        await { none.findViewById<View>(R.id.tv_empty_2).visibility == View.VISIBLE }
        assertEquals(listOf("我发出的", "暂无互动"), screenTexts(none).filter { it.isNotBlank() }.take(2))

        // A like and then a comment from the app's user, both made on the server.
        call(me, Urls.DYNAMIC_LIKE, """{"dynamicId":"$dynamicId"}""")
        call(me, Urls.DYNAMIC_COMMENT_ADD, """{"dynamicId":"$dynamicId","content":"风景真好","topCommentId":"0","replyUserId":"0"}""")
        // From the personal centre, as the user reaches it.
        val center = open(PersonalCenterActivity::class.java)
        // The personal centre shows the account's mobile after its label.
        assertEquals("账号：13900139002", center.findViewById<TextView>(R.id.tv_mobile).text.toString())
        center.click(R.id.btn_my_interactive)
        val mine = next() as MyInteractiveActivity
        await { rows(mine, R.id.recycler_view).childCount == 2 }
        // Newest first: the comment, made second, is row 0 and the like row 1, each followed by
        // the dynamic's content.
        assertEquals(listOf("评论了用户9001的动态：风景真好", "今天全家去爬山"), texts(rows(mine, R.id.recycler_view).getChildAt(0)))
        assertEquals(listOf("赞了用户9001的动态", "今天全家去爬山"), texts(rows(mine, R.id.recycler_view).getChildAt(1)))
        // Tapping the like row starts that dynamic's detail, with its id as the dynamicId extra.
        rows(mine, R.id.recycler_view).getChildAt(1).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DynamicDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(dynamicId, intent.getStringExtra("dynamicId"))
    }

    @Test
    fun searchingFindsTheCirclesAndDynamicsThatHoldTheWordOrInACircleItsDynamicsButNotNothing() {
        val author = server.signIn("13900139001")[1]
        val circleId = circleOf(author, postDynamic(author))
        signIn("13900139002")
        val search = open(SearchCircleActivity::class.java)
        // An empty search is refused by toast.
        search.click(R.id.btn_search)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // 家 is in the circle's name 张家亲友 and in the dynamic's content 今天全家去爬山, so both are found,
        // the circle first.
        search.findViewById<EditText>(R.id.edit_search).setText("家")
        search.click(R.id.btn_search)
        val found = next() as SearchCircleResultActivity
        await { rows(found, R.id.recycler_view).childCount == 2 }
        assertEquals(listOf("张家亲友", "简介", "1人", "申请加入"), texts(rows(found, R.id.recycler_view).getChildAt(0)))
        assertEquals("今天全家去爬山", texts(rows(found, R.id.recycler_view).getChildAt(1)).last())

        // With a circleId extra only that circle's dynamics are searched, so just the dynamic is
        // found.
        val inCircle = open(SearchCircleActivity::class.java, Intent(app, SearchCircleActivity::class.java).putExtra("circleId", circleId))
        inCircle.findViewById<EditText>(R.id.edit_search).setText("家")
        inCircle.click(R.id.btn_search)
        val dynamics = next() as SearchCircleResultActivity
        await { rows(dynamics, R.id.recycler_view).childCount == 1 }
        assertEquals("今天全家去爬山", texts(rows(dynamics, R.id.recycler_view).getChildAt(0)).last())
    }

    @Test
    fun aReplyIsAddedUnderACommentOfADynamicButNotAnEmptyOne() {
        val token = signIn("13900139001")[1]
        val dynamicId = postDynamic(token)
        // A top-level comment: topCommentId and replyUserId are both 0.
        call(token, Urls.DYNAMIC_COMMENT_ADD, """{"dynamicId":"$dynamicId","content":"风景真好","topCommentId":"0","replyUserId":"0"}""")
        val gson = com.google.gson.Gson()
        // The comment and the dynamic are read back from the server and parsed with Gson into the
        // extras the comment detail screen takes.
        val comment = gson.fromJson(call(token, Urls.DYNAMIC_COMMENT_PAGE, """{"dynamicId":"$dynamicId","page":1,"size":20}""")!!
            .asJsonObject["records"].asJsonArray[0], CommentModel::class.java)
        val dynamic = gson.fromJson(call(token, Urls.DYNAMIC_DETAIL, """{"dynamicId":"$dynamicId"}"""), DynamicModel::class.java)
        val detail = open(DynamicCommentDetailActivity::class.java,
            Intent(app, DynamicCommentDetailActivity::class.java).putExtra("dynamic", dynamic).putExtra("comment", comment))
        // The comment, a divider, then its replies.
        await { !ShadowDialog.getLatestDialog().isShowing && rows(detail, R.id.recycler_view).childCount == 2 }
        // An empty reply is refused by toast.
        detail.click(R.id.btn_send_comment)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.edit_comment).setText("下次还去")
        detail.click(R.id.btn_send_comment)
        // The reply is added as a third row after the comment and the divider; both show as name,
        // full-width colon and text.
        await { rows(detail, R.id.recycler_view).childCount == 3 }
        assertEquals(listOf("用户9001：风景真好"), texts(rows(detail, R.id.recycler_view).getChildAt(0)))
        assertEquals(listOf("用户9001：下次还去"), texts(rows(detail, R.id.recycler_view).getChildAt(2)))
    }

    /** Opens the first of my circles from their list, once its header and its dynamics have loaded. */
    private fun openMyFirstCircle(): CircleMainActivity {
        // The user's circles must list exactly one, whose row opens the circle's main screen.
        val joined = open(HomeCircleActivity::class.java)
        await { rows(joined, R.id.recycler_view).childCount == 1 }
        tapRow(rows(joined, R.id.recycler_view), 0)
        // Waits for the circle's name and for at least one dynamic on the visible page.
        return (next() as CircleMainActivity).also { main ->
            await { main.findViewById<TextView>(R.id.tv_circle_name).text.isNotEmpty() && page(main).childCount > 0 }
        }
    }

    @Test
    fun aCircleOpensFromMyCirclesWithItsNameAndItsDynamics() {
        // postDynamic creates the circle it posts in, so that circle is the user's only one.
        postDynamic(signIn("13900139001")[1])
        val main = openMyFirstCircle()
        assertEquals("张家亲友", main.findViewById<TextView>(R.id.tv_circle_name).text.toString())
        // The member line reads one member.
        assertEquals("成员：1人", main.findViewById<TextView>(R.id.tv_member_count).text.toString())
        // Two tabs: hot and newest.
        assertEquals(listOf("热门", "最新"), texts(main.findViewById(R.id.magic_indicator)))
        // In its own circle a dynamic does not name the circle.
        assertEquals(listOf("用户9001", "赞 0", "分享", "今天全家去爬山"), texts(page(main).getChildAt(0)).filter { it.isNotEmpty() })
    }

    @Test
    fun aMemberQuitsACircleFromItsSettingsAndItLeavesMyCircles() {
        val manager = server.signIn("13900139001")[1]
        val circleId = createCircle(manager, "张家亲友")
        // The manager posts a dynamic so the circle's page has a row for openMyFirstCircle to wait
        // for.
        call(manager, Urls.DYNAMIC_ADD, """{"circleId":"$circleId","content":"今天全家去爬山","fileNames":[]}""")
        val member = signIn("13900139002")[1]
        // The app's user, signed in as the member, joins through the manager.
        joinCircle(manager, member, circleId)

        val main = openMyFirstCircle()
        main.click(R.id.iv_menu_more)
        val more = next() as CircleMoreActivity
        // Waits for the loading dialog to close before reading the join time.
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(more.findViewById<TextView>(R.id.tv_join_circle_time).text.endsWith("加入该圈子"))
        // A member is offered to quit; confirming quits, with a toast, and the screen finishes.
        assertEquals("退出圈子", more.findViewById<TextView>(R.id.btn_leave_circle).text.toString())
        more.click(R.id.btn_leave_circle)
        dialogClick("确定")
        awaitToast("已退出")
        assertTrue(more.isFinishing)

        val joined = open(HomeCircleActivity::class.java)
        // Once loading ends the joined list is empty, and so is the server's.
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, rows(joined, R.id.recycler_view).childCount)
        assertEquals(0, call(member, Urls.CIRCLE_JOINED, "{}")!!.asJsonArray.size())
    }

    @Test
    fun oneNoLongerInTheCircleAsksToJoinItAgainFromItsMoreScreen() {
        val manager = server.signIn("13900139001")[1]
        createCircle(manager, "张家亲友")
        // The creator's joined list holds the circle too; it is parsed into the extra.
        val circle = com.google.gson.Gson().fromJson(call(manager, Urls.CIRCLE_JOINED, "{}")!!.asJsonArray[0], CircleModel::class.java)
        // Opened as a member would open it; the server's detail says the user is a visitor.
        circle.adminFlag = JoinStatus.MEMBER.code
        // The app then acts as the second user, who is not in the circle.
        signIn("13900139002")
        val more = open(CircleMoreActivity::class.java, Intent(app, CircleMoreActivity::class.java).putExtra("circleModel", circle))
        // The server's detail decides over the extra: the action reads as joining.
        await { more.findViewById<TextView>(R.id.btn_action).text.toString() == "+加入" }
        more.click(R.id.btn_action)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_reason).setText("我是张家的")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        awaitToast("已申请")
        // The manager now has one unread application for the circle.
        assertEquals(1, call(manager, Urls.CIRCLE_APPLY_UNREAD, """{"circleId":"${circle.id}"}""")!!.asInt)
    }

    @Test
    fun theManagerIsOfferedToDissolveTheCircleNotToQuitItAndSeesTheWaitingApplications() {
        val token = signIn("13900139001")[1]
        createCircle(token, "张家亲友")
        val circle = com.google.gson.Gson().fromJson(call(token, Urls.CIRCLE_JOINED, "{}")!!.asJsonArray[0], CircleModel::class.java)
        // A second user applies, so one application waits.
        call(server.signIn("13900139002")[1], Urls.CIRCLE_APPLY, """{"circleId":"${circle.id}","content":"我是张家的"}""")
        val more = open(CircleMoreActivity::class.java, Intent(app, CircleMoreActivity::class.java).putExtra("circleModel", circle))
        // Waits for loading to end and the unread badge to show; the badge reads 1.
        await { !ShadowDialog.getLatestDialog().isShowing && more.findViewById<View>(R.id.tv_join_circle_apply_unread).visibility == View.VISIBLE }
        assertEquals("1", more.findViewById<TextView>(R.id.tv_join_circle_apply_unread).text.toString())
        // For the creator the time line speaks of creating, and the button dissolves instead of
        // quitting, with no quit text anywhere on screen.
        assertTrue(more.findViewById<TextView>(R.id.tv_join_circle_time).text.endsWith("创建该圈子"))
        assertEquals("解散圈子", more.findViewById<TextView>(R.id.btn_leave_circle).text.toString())
        assertFalse("退出圈子" in screenTexts(more))

        more.click(R.id.btn_leave_circle)
        dialogClick("确定")
        // Dissolving finishes the screen and empties the manager's created list.
        awaitToast("圈子已解散")
        assertTrue(more.isFinishing)
        assertEquals(0, call(token, Urls.CIRCLE_CREATED, """{"status":1}""")!!.asJsonArray.size())
    }
}
