/*
 * Shows a "more" screen for one friend, named by the userId extra, with report and delete actions.
 * Report opens ReportActivity with the fixed arguments 4 and 0 plus the userId. Delete first asks
 * for confirmation in a MessageDialog, then calls the presenter with a loading indicator up until
 * the request ends, and closes the screen on success. Callers should enter through start so the
 * userId extra is set.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.ChatPresenter

class FriendMoreActivity : BaseChatActivity() {

    /**
     * Read from the intent on first use; it is null if the activity was started without the
     * "userId" extra.
     */
    private val userId by lazy { intent.getStringExtra("userId") }
    private val chatPresenter by lazy { ChatPresenter(this) }

    override fun getLayoutId() = R.layout.activity_friend_more

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "更多"
        ClickKit.onClick(findViewById<TextView>(R.id.btn_report)) {
            ReportActivity.start(this@FriendMoreActivity, 4, 0, userId)
        }
        ClickKit.onClick(findViewById<TextView>(R.id.btn_delete_friend)) {
            MessageDialog(this@FriendMoreActivity).apply {
                title = "删除好友"
                setMessage("是否确认删除好友？")
                setPositiveButton("确定") {
                    deleteFriend()
                    true
                }
                setNegativeButton("取消")
                show()
            }
        }
    }

    private fun deleteFriend() {
        showLoad()
        val disposable = chatPresenter.deleteFriend(userId)
            .doFinally {
                hideLoad()
            }
            .subscribe({
                ToastKit.show("好友已删除")
                finish()
            }, { ErrorHandler.handle(it, this) })
        // Passed to the base class so that the request is tied to this activity's subscriptions.
        addSubscribe(disposable)
    }

    companion object {
        /**
         * Puts the id under the same "userId" key that the lazy field reads.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, FriendMoreActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
