/*
 * Receives DingTalk SDK callbacks. onCreate passes the launch intent to
 * ThirdLoginHelper.handleDingIntent, together with this activity as the IDDAPIEventHandler, and
 * responses arrive in onResp. A successful auth response hands its code to the shared
 * ThirdLoginHelper.callback. Other auth outcomes and all non-auth responses end in a toast, and
 * the activity finishes after every response.
 */
package com.drarovan.hhome.ddshare

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import app.common.ToastUtils2
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler
import com.android.dingtalk.share.ddsharemodule.message.BaseReq
import com.android.dingtalk.share.ddsharemodule.message.BaseResp
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.ixtatix.wxali.utils.ThirdLoginHelper

class DDShareActivity : Activity(), IDDAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThirdLoginHelper.handleDingIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        val ddErrorCode = baseResp.mErrCode

        // type 100 is the auth (login) response, everything else is treated as a share result
        if (baseResp.type == 100 && baseResp is SendAuth.Resp) {
            when (ddErrorCode) {
                0 -> {
                    // The callback is a shared field on ThirdLoginHelper, and when it is null the
                    // code is dropped with no toast.
                    if (ThirdLoginHelper.callback != null) {
                        ThirdLoginHelper.callback!!.onResult(baseResp.code)
                    }
                }
                -2 -> ToastUtils2.showResult("授权取消", false)
                else -> ToastUtils2.showResult("授权异常", false)
            }
        } else {
            // Code 0 gives the success text and -2 the cancel text. Any other code appends mErrStr
            // to the failure text, so code -1 shows the failure text followed by that message.
            val result = when (ddErrorCode) {
                0 -> "分享成功"
                -2 -> "分享取消"
                else -> "分享失败" + baseResp.mErrStr
            }
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        }

        // This runs outside both branches, so the activity closes after every response, whatever
        // its type or code.
        finish()
    }

}
