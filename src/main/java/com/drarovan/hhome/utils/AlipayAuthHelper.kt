package com.drarovan.hhome.utils

import android.app.Activity
import android.os.Bundle
import com.alipay.sdk.app.OpenAuthTask

/** Asks Alipay to authorise the family app; the callback gets 9000 and "auth_code" on success. */
object AlipayAuthHelper {
    private const val APP_ID = "YOUR_ALIPAY_APP_ID"

    fun auth(activity: Activity, callback: OpenAuthTask.Callback) {
        val params = hashMapOf(
            "url" to "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=$APP_ID&scope=auth_user&state=init"
        )
        // Alipay answers a failure (e.g. not installed) without a result bundle; the callers read an empty one.
        OpenAuthTask(activity).execute("hhomeapp", OpenAuthTask.BizType.AccountAuth, params,
            { code, memo, result -> callback.onResult(code, memo, result ?: Bundle()) }, true)
    }
}
