/*
 * Shows the details of a one-to-one chat. When the content is set, it loads the friend's profile
 * through ChatPresenter, fills in the avatar and name, and shows the delete button only when the
 * returned status equals FriendStatus.IsFriend's code. Each request shows loading and hands its
 * subscription to addSubscribe, and doFinally clears the loading state on success or failure. The
 * activity is registered on the default EventBus between onCreate and onDestroy, and it finishes
 * itself when a code-620 event names this user.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FriendStatus
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.utils.ImageLoader
import kotlinx.android.synthetic.main.activity_chat_more.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatMoreActivity : BaseChatActivity() {
    private val mUserId by lazy {
        intent.getStringExtra("userId")
    }

    private val mChatPresenter by lazy {
        ChatPresenter(this)
    }

    override fun getLayoutId() = R.layout.activity_chat_more

    private fun deleteFriend() {
        showLoad()
        // A successful deletion only shows a toast and does not close this screen here. The screen
        // closes only if a code-620 event carrying this user id reaches eventBus.
        addSubscribe(mChatPresenter.deleteFriend(mUserId)
                .doFinally { hideLoad() }
                .subscribe({
                    ToastKit.show("好友已删除")
                }, {
                    ErrorHandler.handle(it, this)
                }))
    }

    private fun getFriendDetail() {
        showLoad()
        addSubscribe(mChatPresenter.getFriendDetail(mUserId)
                .doFinally { hideLoad() }
                .subscribe({ detail ->
                    ImageLoader.with(this).load(detail.userVO.img).centerCrop().placeholder(R.drawable.ic_default_avatar).into(iv_user_avatar)
                    tv_user_name.text = detail.userVO.nickName//昵称

                    if (detail.code == FriendStatus.IsFriend.code)//好友关系
                        btn_delete_friend.visibility = View.VISIBLE
                    else
                        btn_delete_friend.visibility = View.GONE

                    // The chat-record click is bound only here, after the details arrive, because
                    // it passes the loaded nickname.
                    ClickKit.onClick(btn_chat_record) { SearchChatRecordActivity.start(this, false, mUserId, detail.userVO.nickName) }
                }, {
                    ErrorHandler.handle(it, this)
                }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            620 -> {
                // For code 620 the payload is cast to String and compared with this screen's user
                // id. Events with any other code are ignored.
                val any = event.any as String
                if (any == mUserId)
                    finish()
            }
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "聊天详情"

        ClickKit.onClick(btn_report) { ReportActivity.start(this, 4, 0, mUserId) }

        ClickKit.onClick(btn_delete_friend) {
            MessageDialog(this).apply {
                title = "删除好友"
                setMessage("是否确认删除好友？")
                setPositiveButton("确定") {
                    // The delete request runs only after the user confirms with the positive
                    // button.
                    deleteFriend()
                    true
                }
                setNegativeButton("取消")
                show()
            }
        }

        ClickKit.onClick(ll_user_info) {
            FriendInfoActivity.start(this, mUserId)
        }
        // The profile load starts after all click handlers are wired, so the delete button's
        // visibility is settled by the response.
        getFriendDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check skips registering a second time, because EventBus rejects registering a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so no events are delivered to an activity that
        // has been destroyed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun start(context: Context, userId: String) {
            val intent = Intent(context, ChatMoreActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
