package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.arialyy.aria.core.task.DownloadTask
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.GuideHelper
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.UserStore
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The family app's main screen: the signed-in user with the way to the settings, or the way to
 * sign in. Started as the root of its task, so the start and sign-in screens are gone behind it;
 * the signed-in user is signed in to the IM here, which loads the conversations.
 */
class HomeActivity : BaseActivity() {

    /** A dialog or page reporting to the main screen; ActionClearListener drops it. */
    var actionListener: ActionListener2? = null

    override fun getLayoutId() = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        BaseChatActivity.signInIm(this)
        ClickKit.onClick(findViewById(R.id.btn_login)) { LoginActivity.start(this) }
        ClickKit.onClick(findViewById(R.id.btn_setting)) { SettingActivity.start(this) }
        ClickKit.onClick(findViewById(R.id.ll_user)) { UserInfoActivity.start(this) }
        if (intent.getBooleanExtra("isNewUser", false)) GuideHelper.show(this)
    }

    override fun onResume() {
        super.onResume()
        updateUser(UserStore(this).getUser())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(user: UserModel?) {
        val signedIn = user != null
        findViewById<View>(R.id.ll_user).visibility = if (signedIn) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_setting).visibility = if (signedIn) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_login).visibility = if (signedIn) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_user_name).text = user?.nickName ?: user?.mobile
        findViewById<TextView>(R.id.tv_mobile).text = user?.mobile
    }

    /** A download the app started has finished (Aria, through HomeActivity$$DownloadListenerProxy). */
    fun onTaskComplete(task: DownloadTask) {
        ToastKit.show("${task.taskName}下载完成")
    }

    companion object {
        /** [isNewUser]: the user has just set up the account, so the guide opens first. */
        fun start(context: Context, isNewUser: Boolean = false) {
            context.startActivity(Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("isNewUser", isNewUser))
        }
    }
}
