/*
 * Checks pull-to-refresh paging, picture grids with an add tile, and screens that react to results
 * from other screens, using synthetic touches and dialog clicks under Robolectric. Users are
 * signed in with signIn or server.signIn, whose answer is used as [0] user id and [1] token. Data
 * is seeded with `call`, mostly into a circle made by createCircle. pull drags the refresh layout
 * and then idles the looper for two seconds of time so the refresh or load-more can finish.
 * myCirclePage walks from the joined-circles list to the circle's main page. Each assertion comes
 * after `await` sees the expected count or text.
 */
package com.drarovan.hhome

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.drarovan.hhome.activity.ChatActivity
import com.drarovan.hhome.activity.CircleMainActivity
import com.drarovan.hhome.activity.CircleMoreActivity
import com.drarovan.hhome.activity.FeedbackActivity
import com.drarovan.hhome.activity.FriendInfoActivity
import com.drarovan.hhome.activity.HomeActivity
import com.drarovan.hhome.activity.HomeCircleActivity
import com.drarovan.hhome.activity.NewFriendActivity
import com.drarovan.hhome.activity.ReportActivity
import com.drarovan.hhome.activity.SettingActivity
import com.drarovan.hhome.activity.UserDynamicActivity
import com.drarovan.hhome.utils.Urls
import com.luck.picture.lib.PictureSelectorActivity
import com.velritor.commonlibrary.laidOut
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The family app's pulled lists, picture grids and the results its screens wait for (issue 34). */
@RunWith(RobolectricTestRunner::class)
class FamilyListsAndEventsTest : FamilyTesting() {
    /** Creates a circle as the user of [token]; answers it (id, chatGroupId). */
    private fun createCircle(token: String) =
        call(token, Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"张家亲友","description":"简介"}""")!!.asJsonObject

    /** A finger drags the list's refresh layout down (or up) across the screen and lets go. */
    private fun pull(activity: Activity, down: Boolean = true) {
        // laidOut gives the layout a real size, so the touch coordinates below land inside it.
        val layout = laidOut(activity.findViewById<View>(R.id.layout_refresh))
        // Downward, from y 300 to 1500, is the refresh gesture; upward, from 1500 to 300, loads
        // the next page.
        val (from, to) = if (down) 300f to 1500f else 1500f to 300f
        val t = SystemClock.uptimeMillis()
        // All events share the down time t, so the layout reads them as one gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540f, from, 0))
        // Twelve moves, 16 ms apart, step linearly toward the end point; on a downward pull, i = 6
        // puts the finger at 300 + 1200 × 6 / 12 = 900.
        for (i in 1..12) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, 540f, from + (to - from) * i / 12, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 540f, to, 0))
        // Runs two seconds of main-looper time so the release animation, delayed callbacks and the
        // request they start can finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /**
     * Taps row 0 of the joined circles, so it needs exactly one joined circle. It returns only
     * once the circle's name is filled in, so the page's details are loaded before the caller taps
     * its menu.
     */
    private fun myCirclePage(): CircleMainActivity {
        val joined = open(HomeCircleActivity::class.java)
        await { rows(joined).childCount == 1 }
        tapRow(rows(joined), 0)
        return (next() as CircleMainActivity).also { main -> await { main.findViewById<TextView>(R.id.tv_circle_name).text.isNotEmpty() } }
    }

    @Test
    fun myDynamicsPulledToTheirLastPageAndDownShowTheirRows() {
        val token = signIn("13900139001")[1]
        val circleId = createCircle(token)["id"].asString
        // 21 dynamics, 动态0 to 动态20, one more than a page of 20.
        repeat(21) { call(token, Urls.DYNAMIC_ADD, """{"circleId":"$circleId","content":"动态$it","fileNames":[]}""") }
        val mine = open(UserDynamicActivity::class.java)
        await { rows(mine).adapter!!.itemCount == 20 }
        // Scrolls to the last loaded row so the upward pull reaches the list's end and loads page
        // two.
        rows(mine).scrollToPosition(19)
        pull(mine, down = false)
        await { rows(mine).adapter!!.itemCount == 21 }
        assertEquals(21, rows(mine).adapter!!.itemCount)
        pull(mine)
        // A downward pull reloads only the first page, so the count drops back from 21 to 20.
        await { rows(mine).adapter!!.itemCount == 20 }
        // The newest dynamic, 动态20, is first; empty texts are dropped before comparing.
        assertEquals(listOf("用户9001", "赞 0", "分享", "张家亲友", "动态20"), texts(rows(mine).getChildAt(0)).filter { it.isNotEmpty() })
    }

    @Test
    fun theChatPullsOlderMessagesUntilAllShow() {
        val zhang = signIn("13900139101")
        val li = server.signIn("13900139102")
        // 45 messages, 消息0 to 消息44, sent to li's user id.
        repeat(45) { call(zhang[1], "im/message/send", """{"receiver":"${li[0]}","elemType":1,"text":"消息$it"}""") }
        val chat = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("chatName", "用户9102").putExtra("chatId", li[0]))
        // Older messages come 20 per pull: 20, then 40, then the last 5 for 45. Each round scrolls
        // to the top before pulling down, and the loop's final pull at 45 has nothing left to
        // load.
        for (shown in listOf(20, 40, 45)) {
            await { rows(chat).adapter!!.itemCount == shown }
            assertEquals(shown, rows(chat).adapter!!.itemCount)
            rows(chat).scrollToPosition(0)
            pull(chat)
        }
        // The top row ends with the oldest message, so every message has been loaded.
        assertEquals("消息0", texts(rows(chat).getChildAt(0)).last())
    }

    @Test
    fun thePictureGridsOfFeedbackAndReportLayOutTheirAddTileWhichOpensThePicker() {
        val token = signIn("13900139001")[1]
        // The dynamic gives the dynamics list a row whose more menu leads to the report screen.
        call(token, Urls.DYNAMIC_ADD, """{"circleId":"${createCircle(token)["id"].asString}","content":"今天全家去爬山","fileNames":[]}""")
        open(SettingActivity::class.java).click(R.id.btn_feedback)
        val feedback = next() as FeedbackActivity
        val mine = open(UserDynamicActivity::class.java)
        await { rows(mine).childCount == 1 }
        rows(mine).getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        ShadowLooper.idleMainLooper()
        // Item 1 of that row's sheet opens the report screen; the delete test below uses item 0.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        val report = next() as ReportActivity
        for (screen in listOf<Activity>(feedback, report)) {
            // A grid with no pictures shows only the add tile.
            assertEquals(1, rows(screen).childCount)
            Thread.sleep(810) // past the picker's guard against opening twice
            rows(screen).getChildAt(0).performClick()
            // The picker is started for a result, so the tile's click is read from
            // nextStartedActivityForResult.
            assertEquals(PictureSelectorActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        }
    }

    @Test
    fun anApplicationPassedOnTheApplicantsPageOffersAChat() {
        val zhang = signIn("13900139101")
        // li applies to be zhang's friend, so zhang's list of new friends has one application.
        call(server.signIn("13900139102")[1], Urls.CHAT_FRIEND_APPLY, """{"beApplyUserId":"${zhang[0]}","applyReason":"我是李四","friendSource":1}""")
        val newFriends = open(NewFriendActivity::class.java)
        await { rows(newFriends).childCount == 1 }
        tapRow(rows(newFriends), 0)
        val info = next() as FriendInfoActivity
        // The button reads "添加" while the application waits, and "发消息" once it has been passed.
        await { info.findViewById<TextView>(R.id.btn_action).text == "添加" }
        info.click(R.id.btn_action)
        awaitToast("申请通过")
        await { info.findViewById<TextView>(R.id.btn_action).text == "发消息" }
        assertEquals("发消息", info.findViewById<TextView>(R.id.btn_action).text.toString())
    }

    @Test
    fun aCirclesPageClosesWhenItsMemberQuitsOrItsManagerDissolvesIt() {
        val manager = server.signIn("13900139001")[1]
        val circleId = createCircle(manager)["id"].asString
        joinCircle(manager, signIn("13900139002")[1], circleId)
        // The member quits first and the manager dissolves second. Each pair gives the user to
        // sign in as and the toast to expect.
        for ((user, button) in listOf("13900139002" to "已退出", "13900139001" to "圈子已解散")) {
            signIn(user)
            val main = myCirclePage()
            main.click(R.id.iv_menu_more)
            val more = next() as CircleMoreActivity
            // Waits for the loading dialog to close so the leave button's tap is not taken by it.
            await { !ShadowDialog.getLatestDialog().isShowing }
            more.click(R.id.btn_leave_circle)
            dialogClick("确定")
            awaitToast(button)
            // The circle's page, opened before the more screen, is finishing, so the result
            // reached it.
            assertTrue(main.isFinishing)
        }
    }

    @Test
    fun aDynamicDeletedFromMyDynamicsLeavesTheList() {
        val token = signIn("13900139001")[1]
        call(token, Urls.DYNAMIC_ADD, """{"circleId":"${createCircle(token)["id"].asString}","content":"今天全家去爬山","fileNames":[]}""")
        val mine = open(UserDynamicActivity::class.java)
        await { rows(mine).childCount == 1 }
        rows(mine).getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        dialogClick("确定")
        awaitToast("删除成功")
        // The row is gone once the toast shows, with no further wait.
        assertEquals(0, rows(mine).childCount)
    }

    @Test
    fun aWaitingGroupMessageShowsTheCirclesChatBadgeUntilTheChatIsRead() {
        val manager = server.signIn("13900139001")[1]
        val circle = createCircle(manager)
        joinCircle(manager, signIn("13900139002")[1], circle["id"].asString)
        // The manager posts to the circle's group chat, whose id comes from the creation answer;
        // the app is signed in as the other member.
        call(manager, "im/message/send", """{"groupID":"${circle["chatGroupId"].asString}","elemType":1,"text":"周末聚会"}""")
        open(HomeActivity::class.java)
        val main = myCirclePage()
        await { main.findViewById<View>(R.id.iv_badge).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_badge).visibility)
        main.click(R.id.iv_menu_chat)
        assertTrue(next() is ChatActivity)
        // Opening the chat marks it read, and the badge hides asynchronously.
        await { main.findViewById<View>(R.id.iv_badge).visibility == View.GONE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_badge).visibility)
    }
}
