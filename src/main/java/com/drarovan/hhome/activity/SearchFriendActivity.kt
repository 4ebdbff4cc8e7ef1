/*
 * Looks up a user by the mobile number typed into the search box and opens that user's friend info
 * screen, or shows a hint when no user matches or the number is the signed-in user's own. The
 * editor action listener trims the input and calls searchFriend, which shows a loader around the
 * presenter request and passes the subscription to addSubscribe. A separate button opens the phone
 * contact screen.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FriendSource
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.store.UserStore
import kotlinx.android.synthetic.main.activity_search_friend.*

class SearchFriendActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SearchFriendActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_friend
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        isClickIntercept = false
        super.onCreate(savedInstanceState)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "添加朋友"

        edit_search.setOnEditorActionListener { _, actionId, _ ->
            // Only react to the enter key / unspecified IME action
            if (actionId == 0) {
                val mobileRaw = edit_search.text.toString()
                val mobile = mobileRaw.trim()
                if (mobile.isEmpty()) {
                    ToastKit.show("请输入内容")
                    return@setOnEditorActionListener false
                }
                searchFriend(mobile)
            }
            // Every branch returns false, so the editor action is never reported as consumed.
            false
        }

        ClickKit.onClick(btn_phone_contact) {
            PhoneContactFriendActivity.start(this)
        }
    }

    // Lazy, so the presenter is only created on the first search.
    private val mChatPresenter: ChatPresenter by lazy { ChatPresenter(this) }

    private fun searchFriend(mobile: String) {
        tv_hint.visibility = View.GONE
        showLoad()
        // doFinally hides the loader on both success and error.
        val disposable = mChatPresenter.getUserIdByMobile(mobile).doFinally {
            hideLoad()
        }.subscribe({ destId ->
            if (destId == 0) {
                tv_hint.visibility = View.VISIBLE
                tv_hint.text = "用户不存在"
            } else if (destId.toString() == UserStore(this@SearchFriendActivity).getUser()?.id) {
                tv_hint.visibility = View.VISIBLE
                tv_hint.text = "不允许添加自己"
            } else {
                FriendInfoActivity.start(this, destId.toString(), FriendSource.Mobile.code)
            }
        }, {
            ErrorHandler.handle(it, this)
        })
        // The subscription is passed to the base class through addSubscribe.
        addSubscribe(disposable)
    }
}
