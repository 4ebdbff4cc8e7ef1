/*
 * Wraps the DingTalk share SDK and the WeChat OpenSDK for third-party authorization login, keeping
 * one API instance per platform and the latest login listener in this singleton. Run the matching
 * init method first: login and the handle methods dereference the stored API with !! and throw if
 * it is still null. login sends an auth request, and the reply comes back as an intent that an
 * activity passes to handleDingIntent or handleWxIntent with its own event handler.
 */
package com.ixtatix.wxali.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler
import com.android.dingtalk.share.ddsharemodule.IDDShareApi
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ThirdLoginHelper {
    private const val APPID_DD = "YOUR_DINGTALK_APP_ID"
    private const val APPID_WX = "YOUR_WECHAT_APP_ID"

     //钉钉
    var ddShareApi: IDDShareApi? = null
        private set
    //微信
    var wxApi: IWXAPI? = null
        private set
    //登陆监听
    var callback: LoginCallback? = null
        private set


    /**
     * 初始化钉钉sdk
     */
    @SuppressLint("LogNotTimber")
    fun initDingDingApi(context: Context): IDDShareApi? {
        // Builds a new DingTalk API on every call, unlike the WeChat one. On an exception it logs
        // and returns whatever ddShareApi already held, possibly null.
        try {
            //创建钉钉api
            ddShareApi = DDShareApiFactory.createDDShareApi(context, APPID_DD, true)
            //判断是否支持，提示信息
            if (!ddShareApi!!.isDDAppInstalled) {
                Toast.makeText(context, "您没有安装钉钉", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("aaa","分享init,e===========>$e")
        }

        return ddShareApi
    }

    /**
     * 初始化微信sdk
     */
    fun initWxApi(context: Context): IWXAPI? {
        // Creates and registers the WeChat API only on the first call; later calls return the
        // cached instance and ignore the context passed in.
        if(wxApi==null){
            //创建微信api
            wxApi = WXAPIFactory.createWXAPI(context, APPID_WX, true)
            //判断是否支持，提示信息
            if (!wxApi!!.isWXAppInstalled) {
                Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show()
            }
            //注册应用
            wxApi!!.registerApp(APPID_WX)
        }
       return wxApi
    }


    @SuppressLint("LogNotTimber")
    fun login(context: Context, platform: PLATFORM, listener: LoginCallback?) {
        // Any earlier listener is replaced on each login call. Nothing in this object calls
        // onResult, so the code that receives the auth reply must do it.
        callback = listener
        if (platform == PLATFORM.DingDing) {
            // 钉钉授权登录

            val req = SendAuth.Req()
            if (!ddShareApi!!.isDDAppInstalled) {
                Toast.makeText(context, "您没有安装钉钉", Toast.LENGTH_SHORT).show()
            } else {
                // These toasts only warn: the DingDing request below is sent whether or not the
                // app is installed or new enough.
                if (req.supportVersion > ddShareApi!!.ddSupportAPI) {
                    val s = "钉钉版本过低，不支持登录授权"
                    Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                }
            }
            req.scope = "sns_login"
            req.state = "test"
            ddShareApi!!.sendReq(req)
        } else {
            // 微信授权登录
            //请求登录
            val req = com.tencent.mm.opensdk.modelmsg.SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            wxApi!!.sendReq(req)
        }
    }

    fun handleDingIntent( intent: Intent,handler: IDDAPIEventHandler){
        // Throws if initDingDingApi has not yet set ddShareApi.
        ddShareApi!!.handleIntent(intent,handler)
    }



    fun handleWxIntent(intent: Intent, handler: IWXAPIEventHandler) {
        // Throws if initWxApi has not yet run.
        wxApi!!.handleIntent(intent, handler)
    }

    interface LoginCallback {
        fun onResult(result: String)
    }

    enum class PLATFORM {
        DingDing,
        WeChat
    }
}
