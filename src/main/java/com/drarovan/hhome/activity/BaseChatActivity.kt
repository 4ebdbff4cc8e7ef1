package com.drarovan.hhome.activity

import android.content.Context
import android.os.Bundle
import app.common.Logger
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * A screen of the chats: signed in to the IM as the app's user (with the app's current token;
 * group events go to [GroupEventListener]), and closed with the others when "TYPE_CHAT" is
 * posted (on leaving or dissolving a group).
 */
abstract class BaseChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Signed in before the content is set, so the screen's first IM calls go out as this user.
        signInIm(this)
        super.onCreate(savedInstanceState)
        EventBus.register("TYPE_CHAT", this)
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_CHAT", this)
        super.onDestroy()
    }

    companion object {
        /** Signs the app's user in to the IM; then the conversations load ([ConversationListener]). */
        fun signInIm(context: Context) {
            val store = UserStore(context)
            val userId = store.getUser()?.id
            val token = store.getToken()
            if (userId != null && token != null) {
                V2TIMManager.getInstance().setGroupListener(GroupEventListener())
                V2TIMManager.getInstance().login(userId, token, object : V2TIMCallback {
                    override fun onSuccess() = ConversationListener.load()

                    override fun onError(code: Int, desc: String?) {
                        Logger.e("BaseChatActivity", "IM login $code $desc")
                    }
                })
            }
        }
    }
}
