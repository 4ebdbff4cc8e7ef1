/*
 * Builds the OkHttp interceptor that stamps each request with a RequestId and the stored bearer
 * token and handles expired sessions. On a 401 it calls refreshTokenIfNeeded, which calls
 * refreshToken synchronously and stores any new token. An "OK" result replays the request once;
 * otherwise the session ends through logout, as it also does on a 511. logout clears the token and
 * opens the login route unless a login activity is on top. X5 kernel setup and XUpdate
 * configuration also live here.
 */
package com.velritor.commonlibrary.init

import app.adapter.JsonRequestBodies
import android.content.Context
import android.text.TextUtils
import app.util.VersionUtils
import com.google.gson.Gson
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.net.commonService
import com.velritor.commonlibrary.utils.AppKvStore
import com.tencent.smtt.sdk.QbSdk
import com.ixtatix.baselibrary.utils.AppUtils
import com.xuexiang.xupdate.entity.UpdateError
import app.common.ActivityStack
import app.common.GsonHolder
import app.common.Logger
import app.network.OkHttpRequester
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException
import app.route.RouterNavigator
import com.xuexiang.xupdate.XUpdate

/**
 * desc : 网络助手
 */
object NetHelper {
    fun interceptor(): Interceptor {
        return createInterceptor()
    }

    fun startUpdate(context: Context) {
        checkUpdate(context)
    }

    fun createInterceptor(): Interceptor {
        return Interceptor {
            // A TAG of REFRESH_TOKEN on the incoming request makes addAuthHeader leave
            // Authorization unset.
            val request = it.request()
            //处理请求带标记情况
            val tagHeader = request.header("TAG")
            val newRequestBuilder = request.newBuilder()
            // addHeader appends, so a RequestId already on the request is kept alongside this
            // millisecond timestamp.
            newRequestBuilder.addHeader("RequestId", System.currentTimeMillis().toString())
            //每次携带当前最新Token
            addAuthHeader(tagHeader, newRequestBuilder)

            // addAuthHeader already changed newRequestBuilder, so this build carries the token
            // even though the Request it returned was discarded.
            var response = it.proceed(newRequestBuilder.build())

            //根据Token过期情况执行重新请求
            if (response.code == 401) {
                Logger.log("aaa", "401刷新Token:" + response.request.url)
                //401,更新Token
                val status = try {
                    refreshTokenIfNeeded()
                } catch (e: IOException) {
                    response.close()
                    throw e
                }
                // Status is "OK" after a token was stored and "failure" when none was stored. It
                // is "" when refreshTokenIfNeeded has already logged out, and in that case the 401
                // response is returned unchanged.
                if (status == "OK") {
                    //更新成功
                    response.close()
                    //更新完成,马上从新请求
                    val builder = request.newBuilder()
                    // The retry builds from the original request, so it carries only this
                    // RequestId; for example, 12345 becomes 12345999.
                    builder.addHeader("RequestId", System.currentTimeMillis().toString() + "999")
                    // proceed passes the retry to the next interceptor rather than this one, so a
                    // second 401 comes back without another refresh.
                    response = it.proceed(addAuthHeader(tagHeader, builder))
                    Logger.log("aaa", "重新构建请求" + response.request.url)
                } else if (status == "failure") {
                    //更新失败
                    logout()
                }
            } else if (response.code == 511) {
                Logger.log("aaa", "511登录失效:" + response.request.url)
                // A 511 calls logout without trying a refresh, and the response is still returned.
                logout()
            }
            return@Interceptor response
        }
    }

    fun logout() {
        //登录过期以后如果已经是登录页面了就不用跳转了
        val topActivity = AppUtils.getTopActivityOrApp()
        // Any top activity whose class name contains LoginActivity counts as the login page, so
        // only its name is logged.
        if (topActivity.javaClass.name.contains("LoginActivity")) {
            Logger.log("aaa", AppUtils.getTopActivityOrApp().javaClass.name)
        } else {
            AppKvStore.clearAccessToken()
            ActivityStack.finishAll()
            RouterNavigator.navigateTo("/main/Login")
        }
    }

    /**
     * desc :初始化腾讯浏览器内核
     */
    fun initX5(context: Context) {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(loaded: Boolean) {
                // x5內核初始化完成的回调
            }

            override fun onCoreInitFinished() {}
        }

        // x5内核初始化接口
        QbSdk.initX5Environment(context, cb)

        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    /**
     * desc :检查更新
     */
    fun checkUpdate(context: Context) {
        // The passed context supplies only the version code and package name params; init receives
        // the application from AppUtils.getApp().
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(true)
                .isAutoMode(false)
                .param("versionCode", VersionUtils.getVersionCode(context))
                .param("appKey", context.packageName)
                .setOnUpdateFailureListener { // 更新出错监听
                    onUpdateError(it)
                }
                .supportSilentInstall(false)
                .setIUpdateHttpService(OkHttpRequester()) // 设置网络请求库
                .init(AppUtils.getApp())
    }

    fun onUpdateError(e: UpdateError) {
        e.printStackTrace()
    }

    /**
     * desc :为请求添加Token
     */
    fun addAuthHeader(tag: String?, builder: Request.Builder): Request {
        //根据Header头的形式添加Token
        if (!(TextUtils.equals("REFRESH_TOKEN", tag))) {
            //刷新Token不走这一步
            val token = AppKvStore.getAccessToken()
            // header() replaces any existing Authorization, and the token is read from AppKvStore
            // on each call, so the retry after a refresh gets the new one.
            builder.header("Authorization", "Bearer ${token?.accessToken}")
        }
        val request = builder.build()
        return request
    }

    /**
     * desc :刷新Token
     */
    fun refreshTokenIfNeeded(): String {
        val store = AppKvStore
        // With no stored token, no request is made and "failure" is returned for the interceptor
        // to log out.
        val it = store.getAccessToken()
        if (it != null) {
            val token = refreshToken(it.refreshToken)
            var result: String
            if (token != null) {
                //刷新Token成功之后重新构建请求
                AppKvStore.setAccessToken(token)
                Logger.log("aaa", "刷新token成功")
                result = "OK"
            } else {
                //刷新失败,重新登录
                Logger.log("aaa", "刷新token失败")
                logout()
                result = ""
            }
            return result
        } else {
            return "failure"
        }
    }

    /**
     * desc :刷新Token
     */
    fun refreshToken(refreshToken: String?): AccessToken? {
        try {
            val parameters = HashMap<String, Any?>()
            val store = AppKvStore
            parameters["refreshToken"] = refreshToken
            parameters["clientId"] = 3
            // schoolCode is added only when a child item is stored, and getChildItemOrLogin is
            // called only after that check.
            if (store.getChildItem() != null) {
                parameters["schoolCode"] = store.getChildItemOrLogin().schoolCode
            }
            val requestBody = JsonRequestBodies.toJsonRequestBody(parameters)
            val call: retrofit2.Call<ResponseBody> =
                    commonService.refreshToken(
                            requestBody
                    )
            // execute() blocks, so inside the interceptor the refresh runs on the thread of the
            // request that got the 401.
            val response: retrofit2.Response<ResponseBody> = call.execute()
            if (response.isSuccessful) {
                val gson: Gson = GsonHolder.getGson()
                return gson.fromJson(response.body()?.string(), AccessToken::class.java)
            } else {
                val string: String? = response.errorBody()?.string()
                if (string != null) {
                    // Code 531 returns the stored token unchanged, which the caller counts as a
                    // successful refresh. Any other code, a null body or a non-network exception
                    // gives null; network exceptions are thrown to the caller.
                    var code: Int = JSONObject(string).get("code") as Int
                    if (code == 531) {
                        Logger.log("aaa", "接口刷新token失败:531")
                        return store.getAccessToken()
                    }
                }

            }
        } catch (e: Exception) {
            // The rethrown IOException reaches the try around refreshTokenIfNeeded in the
            // interceptor, which closes the 401 response and passes the exception on.
            if (e is IOException) throw e
            e.printStackTrace()
        }
        return null
    }
}
