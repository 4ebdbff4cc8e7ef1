/*
 * Entry activity for WeChat SDK callbacks. onCreate makes sure ThirdLoginHelper.wxApi exists, then
 * passes the intent to handleWxIntent with this activity as the IWXAPIEventHandler. onNewIntent
 * repeats that for intents delivered to an existing instance. Auth responses forward their code to
 * ThirdLoginHelper.callback or show a toast, and both onReq and onResp finish the activity.
 */
package com.drarovan.hhome.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.ActivityStack
import app.common.ToastUtils2
import com.velritor.main.MainActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.ixtatix.wxali.utils.ThirdLoginHelper

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialization runs only while the shared wxApi is still null, so an existing instance
        // is reused.
        if (ThirdLoginHelper.wxApi == null) {
            ThirdLoginHelper.initWxApi(this)
        }
        val intent = intent
        ThirdLoginHelper.handleWxIntent(intent, this)
    }


    /**
     * 当微信给APP发消息时，会调用到这个接口
     *
     */
    override fun onReq(baseReq: BaseReq) {
        // MainActivity is started only when ActivityStack has no instance of it, so the app still
        // has a screen once this activity finishes.
        if (ActivityStack.findActivity(MainActivity::class.java) == null) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * 第三方向微信发送请求之后，微信的响应结果回调到这个函数
     *
     */
    override fun onResp(baseResp: BaseResp) {
        val errorCode = baseResp.errCode
        // Only SendAuth responses are handled; any other response type finishes without feedback.
        if (baseResp is SendAuth.Resp) {
            when (errorCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    if (ThirdLoginHelper.callback != null) {
                        ThirdLoginHelper.callback!!.onResult(baseResp.code)
                    }
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils2.showResult("授权取消", false)
                else -> ToastUtils2.showResult("授权异常", false)
            }
        }

        finish()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent)
        ThirdLoginHelper.handleWxIntent(intent, this)
    }
}
