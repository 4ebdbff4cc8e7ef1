/*
 * Shows one IM conversation, either with one user or in one group, chosen by the isGroup extra;
 * chatId is that user's id or that group's id. mItems holds MessageInfo items oldest first and
 * feeds a MultiTypeAdapter. History pages are put in front on pull-down, while sent and received
 * messages are appended through addMessage. A message listener registered in onCreate and removed
 * in onDestroy keeps only this conversation's messages. markRead clears the conversation's unread
 * count on the first page and on each matching arrival.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.common.Logger
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.chat.FileBinder
import com.drarovan.hhome.binder.chat.ImageBinder
import com.drarovan.hhome.binder.chat.SpeekBinder
import com.drarovan.hhome.binder.chat.TextBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.GroupType
import com.drarovan.hhome.model.MessageInfo
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.ChatMessageConverter
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.GroupTypeHelper
import com.drarovan.hhome.utils.KeyboardUtils
import com.drarovan.hhome.utils.PictureHelper
import com.luck.picture.lib.PictureSelector
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.ActionSheet
import kotlinx.android.synthetic.main.activity_chat.*

/**
 * A conversation with a friend or in a group chat: its messages (older ones on pulling down),
 * sending text or a picture from the gallery, and new messages as the IM delivers them. Its more
 * button opens the friend's chat details, or the group's members, name, records and leaving it.
 */
class ChatActivity : BaseChatActivity() {
    // May be null; it is used only for the toolbar title.
    private val chatName by lazy { intent.getStringExtra("chatName") }
    // Read with !!, so the screen must be opened through start, which always puts the extra.
    private val chatId by lazy { intent.getStringExtra("chatId")!! }
    private val isGroup by lazy { intent.getBooleanExtra("isGroup", false) }
    // Index 0 is the oldest message shown and the last index the newest. loadHistory, addMessage
    // and the scroll calls all rely on this order.
    private val mItems by lazy { arrayListOf<MessageInfo>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // A group message matches on group id. A one-to-one message must have no group id and
            // come from chatId. Example with chatId "u1", not a group: groupID null and userID
            // "u1" is shown, while groupID "g9" with userID "u1" is skipped.
            val mine = if (isGroup) msg.groupID == chatId else msg.groupID == null && msg.userID == chatId
            if (!mine) return
            // This runs before the duplicate check, so a message already shown still clears the
            // unread count.
            markRead()
            // One that reached the IM while the chat opened is in its history already.
            if (mItems.none { it.id == msg.msgID }) addMessage(ChatMessageConverter.convert(msg))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so the IM stops calling into this screen once it
        // is gone.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Only group names go through GroupTypeHelper.format.
        tv_toolbar_title.text = if (isGroup) GroupTypeHelper.format(chatName) else chatName
        // Every item is a MessageInfo, and the linker below picks one of the four binders from its
        // msgType.
        mAdapter.register(MessageInfo::class)
            .to(TextBinder(), ImageBinder(), FileBinder(), SpeekBinder())
            .withKotlinClassLinker { _, item ->
                when (item.msgType) {
                    // msgType 2 and 9 both render with ImageBinder, and any value not listed falls
                    // back to TextBinder.
                    2, 9 -> ImageBinder::class
                    3 -> FileBinder::class
                    5 -> SpeekBinder::class
                    else -> TextBinder::class
                }
            }
        recycler_view.adapter = mAdapter
        // Only pull-down is used here, and it loads older pages.
        layout_refresh.setEnableLoadMore(false)
        // Passes the oldest message shown as the anchor, so the page is the twenty before it. With
        // nothing shown the anchor is null and the newest page loads.
        layout_refresh.setOnRefreshListener { loadHistory(mItems.firstOrNull()?.timMessage) }
        btn_send.setOnClickListener { sendText() }
        iv_picture.setOnClickListener {
            PictureHelper.pickImage(this).maxSelectNum(1).forResult(REQUEST_PICTURE)
        }
        iv_menu_more.setOnClickListener { more() }
        // The listener is kept in a field so onDestroy can remove the same instance.
        keyboardListener = KeyboardUtils.createKeyboardListener(window) { shown, height -> onSoftKeyboardStateChanged(shown, height) }
            .also { KeyboardUtils.addKeyboardListener(window, it) }
        // The first load uses a null anchor: it fetches the newest twenty, scrolls to the bottom
        // and marks the conversation read.
        loadHistory(null)
    }

    /** With the keyboard up, the newest message stays in sight. */
    fun onSoftKeyboardStateChanged(isShown: Boolean, keyboardHeight: Int) {
        if (isShown && mItems.isNotEmpty()) recycler_view.scrollToPosition(mItems.size - 1)
    }

    /** Twenty messages before [last] (the newest without it), put above those shown. */
    private fun loadHistory(last: V2TIMMessage?) {
        // One callback serves both the group and the one-to-one history calls.
        val callback = object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(value: List<V2TIMMessage>) {
                layout_refresh.finishRefresh()
                // The page is reversed so it reads oldest first, like mItems. Messages already
                // present, such as one the listener added while the page loaded, are dropped by
                // msgID. Example: a page received as m20…m1 becomes m1…m20.
                val older = value.asReversed().filter { m -> mItems.none { it.id == m.msgID } }.map { ChatMessageConverter.convert(it) }
                // Inserting at 0 and notifying just that range keeps the rows already on screen
                // where they are.
                mItems.addAll(0, older)
                mAdapter.notifyItemRangeInserted(0, older.size)
                // Only the first page jumps to the newest message; older pages leave the view
                // where the user pulled.
                if (last == null && mItems.isNotEmpty()) recycler_view.scrollToPosition(mItems.size - 1)
                if (last == null) markRead()
            }

            override fun onError(code: Int, desc: String?) {
                layout_refresh.finishRefresh(false)
                ToastKit.show(desc ?: "加载失败")
            }
        }
        if (isGroup) {
            // 20 is the page size; last is the anchor, or null for the newest page.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, 20, last, callback)
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 20, last, callback)
        }
    }

    /** The conversation is read up to now: the conversation list counts none of it unread. */
    private fun markRead() {
        if (isGroup) {
            // The result is not observed, since the callback is null.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, null)
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null)
        }
    }

    private fun sendText() {
        // Input that is only whitespace counts as empty.
        val text = edit_content.text.toString().trim()
        if (text.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        // The box is cleared before sending; the text lives on in the message created below.
        edit_content.setText(null)
        send(V2TIMManager.getMessageManager().createTextMessage(text))
    }

    /** Shows [message] as sending, then as the IM stored it (or failed). */
    private fun send(message: V2TIMMessage) {
        // Converted before sending, so the row appears at once in its sending state.
        val info = ChatMessageConverter.convert(message)
        // Attaches the stored user so the row shows this user as sender. With no stored user, it
        // keeps what conversion gave.
        info.userModel = UserStore(this).getUser() ?: info.userModel
        addMessage(info)
        // One-to-one messages go to receiver chatId with a null group, and group messages go the
        // other way round. The call uses priority 0, not online-only, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, if (isGroup) null else chatId, if (isGroup) chatId else null,
            0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}

                override fun onSuccess(value: V2TIMMessage) {
                    // The local item is looked up again because the list may have changed while
                    // sending. If it is no longer there, nothing is updated.
                    val index = mItems.indexOf(info)
                    if (index < 0) return
                    // The row is swapped for the IM's stored copy, with the sender user attached
                    // at send time carried over.
                    mItems[index] = ChatMessageConverter.convert(value).also { it.userModel = info.userModel }
                    mAdapter.notifyItemChanged(index)
                }

                override fun onError(code: Int, desc: String?) {
                    // The status is set on the very object the list holds, so redrawing that row
                    // shows the failure.
                    info.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                    val index = mItems.indexOf(info)
                    if (index >= 0) mAdapter.notifyItemChanged(index)
                    ToastKit.show(desc ?: "发送失败")
                }
            })
    }

    // Shared by sent and received messages: it always appends at the end, the newest slot, and
    // scrolls there.
    private fun addMessage(info: MessageInfo) {
        mItems.add(info)
        mAdapter.notifyItemInserted(mItems.size - 1)
        recycler_view.scrollToPosition(mItems.size - 1)
    }

    private fun more() {
        if (!isGroup) {
            ChatMoreActivity.start(this, chatId)
            return
        }
        // The group's info is fetched on each tap, so the owner check and the group type reflect
        // the server's current state.
        addSubscribe(ChatPresenter(this).getGroupInfo(chatId).subscribe({ group ->
            val items = arrayListOf("群成员", "修改群聊名称", "查找聊天记录")
            // Owner means the stored user created the group. With no stored user, this is false
            // and the member option is offered.
            val owner = group.createUserId == UserStore(this).getUser()?.id
            // A circle's or a family's group goes with it; only a common group is left or dissolved here.
            if (group.groupType == GroupType.Common.code) items.add(if (owner) "解散群聊" else "退出群聊")
            // The sheet's index follows items: 0 is members, 1 rename, 2 record search, and 3 the
            // leave or dissolve entry.
            ActionSheet.show(supportFragmentManager, items) {
                when (it) {
                    0 -> ChatGroupMemberActivity.start(this, chatId)
                    1 -> ChatGroupNameActivity.start(this, chatId, group.groupType)
                    2 -> SearchChatRecordActivity.start(this, true, chatId, group.groupName)
                    // Index 3 exists only when the fourth item was added, which happens only for
                    // Common groups.
                    3 -> leave(owner)
                }
            }
        }, { ErrorHandler.handle(it, this) }))
    }

    /** The owner dissolves the group, a member leaves it; then the chat screens close. */
    private fun leave(owner: Boolean) {
        showLoad()
        val callback = object : V2TIMCallback {
            override fun onSuccess() {
                hideLoad()
                ToastKit.show(if (owner) "解散群聊成功" else "退出群聊成功")
                // There is no finish here; closing the chat screens is left to the TYPE_CHAT post.
                EventBus.post("TYPE_CHAT")
            }

            override fun onError(code: Int, desc: String?) {
                hideLoad()
                ToastKit.show(desc ?: "操作失败")
                Logger.e("ChatActivity", "$code $desc")
            }
        }
        // dismissGroup removes the group for everyone, while quitGroup removes only this user.
        if (owner) V2TIMManager.getInstance().dismissGroup(chatId, callback) else V2TIMManager.getInstance().quitGroup(chatId, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first picked item is sent, matching maxSelectNum(1) above.
            val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
            // Sends the compressed file when the picker made one, otherwise the original path.
            val path = media.compressPath.takeIf { !it.isNullOrEmpty() } ?: media.path
            send(V2TIMManager.getMessageManager().createImageMessage(path))
        }
    }

    override fun onDestroy() {
        // Both listeners are removed before super, so no IM or layout callback reaches a destroyed
        // screen.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        keyboardListener?.let { KeyboardUtils.removeKeyboardListener(window, it) }
        super.onDestroy()
    }

    companion object {
        /**
         * Links the picker's result back to onActivityResult.
         */
        private const val REQUEST_PICTURE = 0x11

        /** A conversation with the user [chatId] or, [isGroup], in the group [chatId] (of the circle [circleId]). */
        fun start(context: Context, chatName: String, chatId: String, isGroup: Boolean = false, circleId: String? = null) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("chatName", chatName)
            intent.putExtra("chatId", chatId)
            intent.putExtra("isGroup", isGroup)
            intent.putExtra("circleId", circleId)
            context.startActivity(intent)
        }
    }
}
