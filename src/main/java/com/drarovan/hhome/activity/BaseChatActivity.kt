package com.drarovan.hhome.activity

import android.os.Bundle
import app.common.Logger
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.EventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * A screen of the chats: signed in to the IM as the app's user, and closed with the others when
 * "TYPE_CHAT" is posted (on leaving or dissolving a group).
 */
abstract class BaseChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register("TYPE_CHAT", this)
        val store = UserStore(this)
        val userId = store.getUser()?.id
        val token = store.getToken()
        if (userId != null && token != null && V2TIMManager.getInstance().loginUser != userId) {
            V2TIMManager.getInstance().login(userId, token, object : V2TIMCallback {
                override fun onSuccess() {}

                override fun onError(code: Int, desc: String?) {
                    Logger.e("BaseChatActivity", "IM login $code $desc")
                }
            })
        }
    }

    override fun onDestroy() {
        EventBus.unregister("TYPE_CHAT", this)
        super.onDestroy()
    }
}
