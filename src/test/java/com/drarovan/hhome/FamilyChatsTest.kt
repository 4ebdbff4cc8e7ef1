/*
 * Drives the friend, chat, group-chat and search screens against the server. One user signs in
 * through the app, and the other acts only through server calls. Helpers build the server state a
 * test needs first. befriend runs the apply-and-pass exchange between two users, and circleGroup
 * creates a circle whose group chat both share. Each test then opens a screen, types or taps, and
 * waits with await until the answer shows in a list's rows, read with rowTexts. A test changes
 * which user the app acts as by signing in again or by writing a token and user into UserStore.
 */
package com.drarovan.hhome

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drarovan.hhome.activity.ChatActivity
import com.drarovan.hhome.activity.ChatContactActivity
import com.drarovan.hhome.activity.ChatGroupListActivity
import com.drarovan.hhome.activity.ChatGroupMemberActivity
import com.drarovan.hhome.activity.ChatGroupNameActivity
import com.drarovan.hhome.activity.ChatRecordActivity
import com.drarovan.hhome.activity.FriendInfoActivity
import com.drarovan.hhome.activity.FriendMoreActivity
import com.drarovan.hhome.activity.NewFriendActivity
import com.drarovan.hhome.activity.SearchActivity
import com.drarovan.hhome.activity.SearchChatRecordActivity
import com.drarovan.hhome.activity.SearchConversationActivity
import com.drarovan.hhome.activity.SearchFriendActivity
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.Urls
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The family app's chats and contacts, each screen started by explicit intent as the manifest allows. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatsTest : FamilyTesting() {
    /** The two users become friends (the first asks, the second passes). */
    private fun befriend(first: Array<String>, second: Array<String>) {
        // The first user applies with its own token (index 1), naming the second by id (index 0);
        // friendSource 1 later shows as the mobile-search source.
        call(first[1], Urls.CHAT_FRIEND_APPLY, """{"beApplyUserId":"${second[0]}","applyReason":"我是张三","friendSource":1}""")
        // The second user reads the first page of applications it received and takes the first
        // record's applyId.
        val applyId = call(second[1], Urls.CHAT_FRIEND_APPLY_PAGE, """{"page":1,"size":20}""")!!.asJsonObject["records"].asJsonArray[0].asJsonObject["applyId"].asString
        // Passing the application makes the two users friends.
        call(second[1], Urls.CHAT_FRIEND_APPLY_PASS, """{"applyId":"$applyId"}""")
    }

    /** A circle of the first user's with the second as a member; answers its group chat's id. */
    private fun circleGroup(owner: Array<String>, member: Array<String>): String {
        val circle = call(owner[1], Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"张家亲友","description":"简介"}""")!!.asJsonObject
        joinCircle(owner[1], member[1], circle["id"].asString)
        // The circle's answer holds the id of its group chat.
        return circle["chatGroupId"].asString
    }

    /** Types [text] into the search box and presses the keyboard's action key. */
    private fun Activity.search(id: Int, text: String) {
        // onEditorAction runs the field's editor-action listener as the keyboard key would; idling
        // the looper then runs what it posted.
        findViewById<EditText>(id).apply { setText(text) }.onEditorAction(0)
        ShadowLooper.idleMainLooper()
    }

    /**
     * One list of texts for each row of the RecyclerView with the given id, in row order.
     */
    private fun rowTexts(activity: Activity, id: Int): List<List<String>> =
        rows(activity, id).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }

    @Test
    fun aUserFoundByMobileIsAskedToBeAFriendAndAcceptsThenBothListEachOther() {
        val zhang = signIn("13900139101")
        server.signIn("13900139102")
        val search = open(SearchFriendActivity::class.java)
        // A mobile search opens the found user's information screen directly.
        search.search(R.id.edit_search, "13900139102")
        val info = next() as FriendInfoActivity
        // The add label means the information has loaded and the two are not yet friends.
        await { info.findViewById<TextView>(R.id.btn_action).text == "添加到通讯录" }
        assertEquals("账号：13900139102", info.findViewById<TextView>(R.id.tv_user_account).text.toString())
        info.click(R.id.btn_action)
        // The application dialog takes a reason, sent with its positive button.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_input).setText("我是张三")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitToast("申请成功")

        // The one asked sees the application counted in the contacts and passes it in the new friends.
        signIn("13900139102")
        val unread = open(ChatContactActivity::class.java)
        // The head row shows a count of one unread application between its two entries.
        await { rowTexts(unread, R.id.rv_contact).firstOrNull() == listOf("新的朋友", "1", "群聊") }
        assertEquals(listOf("新的朋友", "1", "群聊"), rowTexts(unread, R.id.rv_contact)[0])
        val newFriends = open(NewFriendActivity::class.java)
        await { rows(newFriends, R.id.recycler_view).childCount == 1 }
        // The row names the applicant, the reason typed above and the add button.
        assertEquals(listOf("用户9101", "我是张三", "添加"), rowTexts(newFriends, R.id.recycler_view)[0])
        rows(newFriends, R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.btn_action).performClick()
        awaitToast("申请通过")
        // After passing, the row's last label turns to the added state.
        await { rowTexts(newFriends, R.id.recycler_view)[0].last() == "已添加" }
        assertEquals("已添加", rowTexts(newFriends, R.id.recycler_view)[0].last())

        // Both list each other among their contacts, after the head (new friends, group chats).
        val contacts = open(ChatContactActivity::class.java)
        // Two rows: the head and the one friend.
        await { rows(contacts, R.id.rv_contact).childCount == 2 }
        assertEquals(listOf("新的朋友", "群聊"), rowTexts(contacts, R.id.rv_contact)[0])
        assertEquals(listOf("用户9101"), rowTexts(contacts, R.id.rv_contact)[1])
        // Switches the app back to the first user by writing its token and user directly, with no
        // sign-in.
        UserStore(app).saveToken(zhang[1])
        UserStore(app).saveUser(UserModel(id = zhang[0], mobile = "13900139101"))
        val mine = open(ChatContactActivity::class.java)
        await { rows(mine, R.id.rv_contact).childCount == 2 }
        assertEquals(listOf("用户9102"), rowTexts(mine, R.id.rv_contact)[1])
    }

    @Test
    fun aFriendsInformationOffersAChatAndItsSettingsDeleteTheFriend() {
        val zhang = signIn("13900139101")
        val li = server.signIn("13900139102")
        // li applies and zhang, the app's user, passes.
        befriend(li, zhang)
        val info = open(FriendInfoActivity::class.java, Intent(app, FriendInfoActivity::class.java).putExtra("userId", li[0]))
        await { info.findViewById<TextView>(R.id.btn_action).text == "发消息" }
        // friendSource 1 from befriend shows as the mobile-search source; the name below is
        // followed by three spaces and compared exactly.
        assertEquals("来自手机号搜索", info.findViewById<TextView>(R.id.tv_source).text.toString())
        assertEquals("用户9102   ", info.findViewById<TextView>(R.id.tv_user_name).text.toString())

        // The options menu item opens the friend's settings screen.
        shadowOf(info).clickMenuItem(R.id.action)
        val more = next() as FriendMoreActivity
        more.click(R.id.btn_delete_friend)
        // Deleting asks for confirmation first; the settings screen then finishes.
        dialogClick("确定")
        awaitToast("好友已删除")
        assertTrue(more.isFinishing)
        // The information screen heard of it and offers to ask again.
        await { info.findViewById<TextView>(R.id.btn_action).text == "添加到通讯录" }
        // The information screen that stayed open turns its button back to adding, without being
        // reopened.
        assertEquals("添加到通讯录", info.findViewById<TextView>(R.id.btn_action).text.toString())
    }

    @Test
    fun aChatSendsTextAndAPictureThenBothShowInTheRecordsAndTheTextInTheirSearch() {
        val zhang = signIn("13900139101")
        val li = server.signIn("13900139102")
        befriend(li, zhang)
        val info = open(FriendInfoActivity::class.java, Intent(app, FriendInfoActivity::class.java).putExtra("userId", li[0]))
        await { info.findViewById<TextView>(R.id.btn_action).text == "发消息" }
        // For a friend the action button opens the chat, titled with the friend's name.
        info.click(R.id.btn_action)
        val chat = next() as ChatActivity
        assertEquals("用户9102", chat.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        chat.findViewById<EditText>(R.id.edit_content).setText("周末回家吃饭")
        chat.click(R.id.btn_send)
        await { rowTexts(chat, R.id.recycler_view).size == 1 }
        // The row's second text is left out; only the sender and the sent text are compared.
        assertEquals(listOf("用户9101", "周末回家吃饭"), rowTexts(chat, R.id.recycler_view)[0].filterIndexed { i, _ -> i != 1 })

        // The picture button opens the gallery, which hands back the picked picture.
        Thread.sleep(810)
        chat.click(R.id.iv_picture)
        // Writes 2048 bytes to a cache file and hands it back as the picked picture.
        pickPicture(chat, File(app.cacheDir, "home.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) })
        await { rows(chat, R.id.recycler_view).childCount == 2 }
        val picture = rows(chat, R.id.recycler_view).getChildAt(1)
        assertEquals(View.VISIBLE, picture.findViewById<View>(R.id.iv_image).visibility)

        // The server keeps both in the records, newest first.
        val records = open(ChatRecordActivity::class.java, Intent(app, ChatRecordActivity::class.java)
            .putExtra("objectId", li[0]).putExtra("title", "用户9102"))
        // Both messages come back from the server's records for this friend.
        await { rows(records, R.id.recycler_view).childCount == 2 }
        val shown = (0 until 2).map { rows(records, R.id.recycler_view).getChildAt(it) }
        // any is used so the check does not depend on which row holds which message.
        assertTrue(shown.any { texts(it).contains("周末回家吃饭") })
        assertTrue(shown.any { it.findViewById<View>(R.id.iv_image).visibility == View.VISIBLE })

        val search = open(SearchChatRecordActivity::class.java, Intent(app, SearchChatRecordActivity::class.java)
            .putExtra("objectId", li[0]).putExtra("title", "用户9102"))
        search.search(R.id.edit_search, "回家")
        // Only the text message holds the searched word.
        await { rows(search, R.id.rv_text).childCount == 1 }
        // take(2) compares the sender and the text, leaving out the rest of the row.
        assertEquals(listOf("用户9101", "周末回家吃饭"), rowTexts(search, R.id.rv_text)[0].take(2))
    }

    @Test
    fun aCirclesGroupChatIsListedWithItsMembersAndRenamed() {
        val zhang = signIn("13900139101")
        val groupId = circleGroup(zhang, server.signIn("13900139102"))
        val groups = open(ChatGroupListActivity::class.java)
        await { rows(groups, R.id.recycler_view).childCount == 1 }
        // The row shows the group's name and its member count, 2 for the owner and the one member.
        assertEquals(listOf("张家亲友", "2人"), rowTexts(groups, R.id.recycler_view)[0])
        tapRow(rows(groups, R.id.recycler_view), 0)
        val chat = next() as ChatActivity
        assertEquals("张家亲友", chat.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())

        val members = open(ChatGroupMemberActivity::class.java, Intent(app, ChatGroupMemberActivity::class.java).putExtra("groupId", groupId))
        await { rows(members, R.id.rv_member).childCount == 2 }
        // The title carries the member count.
        assertEquals("群成员(2)", members.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals(listOf(listOf("用户9101"), listOf("用户9102")), rowTexts(members, R.id.rv_member))

        val name = open(ChatGroupNameActivity::class.java, Intent(app, ChatGroupNameActivity::class.java).putExtra("groupId", groupId))
        name.findViewById<EditText>(R.id.edit_content).setText("张家大院")
        name.click(R.id.btn_confirm)
        // The rename is reported by toast and finishes the screen; the reopened list then shows
        // the new name.
        awaitToast("修改成功")
        assertTrue(name.isFinishing)
        val renamed = open(ChatGroupListActivity::class.java)
        await { rows(renamed, R.id.recycler_view).childCount == 1 }
        assertEquals(listOf("张家大院", "2人"), rowTexts(renamed, R.id.recycler_view)[0])
    }

    @Test
    fun aSearchOfTheChatsFindsContactsGroupsAndRecords() {
        val zhang = signIn("13900139101")
        val li = server.signIn("13900139102")
        befriend(li, zhang)
        circleGroup(zhang, li)
        // A direct message to li whose text holds the searched word, for the records part of the
        // results.
        call(zhang[1], "im/message/send", """{"receiver":"${li[0]}","elemType":1,"text":"张家亲友周末聚会"}""")
        val search = open(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("type", SearchActivity.TYPE_CONVERSATION))
        search.search(R.id.edit_search, "张家")
        // The search screen hands the query to the results screen and finishes.
        assertTrue(search.isFinishing)
        val found = next() as SearchConversationActivity
        // More than two rows means the records part has loaded as well as the group part.
        await { rows(found, R.id.recycler_view).childCount > 2 }
        // All row texts in one list, minus any date of the form four digits, dash, two digits,
        // dash, two digits, so the check does not depend on the day of sending.
        assertEquals(listOf("群聊", "张家亲友", "2人", "聊天记录", "用户9101", "张家亲友周末聚会"),
            rowTexts(found, R.id.recycler_view).flatten().filter { !it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) })
        // The search is kept among the history.
        assertEquals("张家", UserStore(app).getSearchHistory())
    }

    @Test
    fun anEmptyGroupNameOneselfAndAnUnknownMobileAreRefused() {
        val zhang = signIn("13900139101")
        val groupId = circleGroup(zhang, server.signIn("13900139102"))
        val name = open(ChatGroupNameActivity::class.java, Intent(app, ChatGroupNameActivity::class.java).putExtra("groupId", groupId))
        // Spaces alone count as empty: the refusal is an immediate toast and the screen stays
        // open.
        name.findViewById<EditText>(R.id.edit_content).setText("   ")
        name.click(R.id.btn_confirm)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(!name.isFinishing)

        val search = open(SearchFriendActivity::class.java)
        // Searching one's own mobile shows a hint instead of opening a screen.
        search.search(R.id.edit_search, "13900139101")
        await { search.findViewById<View>(R.id.tv_hint).visibility == View.VISIBLE }
        assertEquals("不允许添加自己", search.findViewById<TextView>(R.id.tv_hint).text.toString())
        // An unknown mobile replaces the hint with its own text.
        search.search(R.id.edit_search, "13900139999")
        await { search.findViewById<TextView>(R.id.tv_hint).text == "用户不存在" }
        assertEquals("用户不存在", search.findViewById<TextView>(R.id.tv_hint).text.toString())
    }
}
