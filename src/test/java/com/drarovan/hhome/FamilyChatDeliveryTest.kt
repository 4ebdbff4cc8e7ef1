/*
 * Checks that messages and membership changes made on the server by another user reach chat
 * screens already open, with no action in the app. One user signs in through the app; the other
 * exists only on the server. Both belong to a circle, and the tests use that circle's group chat.
 * The test waits with await for each change to show in the open list rather than reopening the
 * screen.
 */
package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import com.drarovan.hhome.activity.ChatActivity
import com.drarovan.hhome.activity.ChatGroupListActivity
import com.drarovan.hhome.activity.ChatGroupMemberActivity
import com.drarovan.hhome.utils.Urls
import com.velritor.commonlibrary.tapRow
import com.velritor.commonlibrary.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the other side does reaches the open chat screens through the IM, without the app asking. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatDeliveryTest : FamilyTesting() {
    /** The texts of the chat's messages, oldest first. */
    private fun messages(chat: Activity) = rows(chat).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)).last() } }

    @Test
    fun theOtherSidesGroupMessagesShowOnceInTheOpenChatAndItsLeavingInTheMembers() {
        // zhang is the app's user; li exists only on the server and plays the other side, index 1
        // of each array being the token passed to call.
        val zhang = signIn("13900139101")
        val li = server.signIn("13900139102")
        val circle = call(zhang[1], Urls.CIRCLE_CREATE, """{"img":"a.png","circleTypeId":"1","circleName":"张家亲友","description":"简介"}""")!!.asJsonObject
        joinCircle(zhang[1], li[1], circle["id"].asString)
        // The circle's answer carries the id of its group chat, sent as groupID.
        val groupId = circle["chatGroupId"].asString
        // This message exists before the chat is opened, so it has to come with the chat's first
        // load.
        call(li[1], "im/message/send", """{"groupID":"$groupId","elemType":1,"text":"群里早"}""")

        val groups = open(ChatGroupListActivity::class.java)
        await { rows(groups).childCount == 1 }
        tapRow(rows(groups), 0)
        val chat = next() as ChatActivity
        // First load done; the next message is sent while the chat stays open.
        await { messages(chat).isNotEmpty() }
        call(li[1], "im/message/send", """{"groupID":"$groupId","elemType":1,"text":"大家好"}""")
        await { messages(chat).size > 1 }
        // Both messages show once each, in the order sent.
        assertEquals(listOf("群里早", "大家好"), messages(chat))

        val members = open(ChatGroupMemberActivity::class.java, Intent(app, ChatGroupMemberActivity::class.java).putExtra("groupId", groupId))
        await { rows(members, R.id.rv_member).childCount == 2 }
        // li quits the circle, and the open member list loses that member.
        call(li[1], Urls.CIRCLE_QUIT, """{"circleId":"${circle["id"].asString}"}""")
        await { rows(members, R.id.rv_member).childCount == 1 }
        // The one row left is zhang's, named after the last four digits of 13900139101.
        assertEquals(listOf("用户9101"), texts(rows(members, R.id.rv_member).getChildAt(0)))
    }
}
