package com.drarovan.hhome.exception

import android.content.Context
import com.drarovan.hhome.activity.LoginActivity
import com.drarovan.hhome.store.UserStore
import com.yancy.yykit.utils.ToastKit
import java.io.IOException

/** Shows why a request failed: the server's reason, or that the network failed. */
object ErrorHandler {

    fun capture(error: Throwable) {
        ToastKit.show(
            when (error) {
                is APIException -> error.message ?: "请求失败"
                is IOException -> "网络连接失败，请稍后再试"
                else -> error.message ?: "请求失败"
            }
        )
    }

    /** As capture; a refused sign-in token (401) also signs the user out and opens the sign-in screen. */
    fun handle(error: Throwable, context: Context) {
        capture(error)
        if (error is APIException && error.errorCode == 401) {
            UserStore(context).clear()
            LoginActivity.start(context)
        }
    }
}
