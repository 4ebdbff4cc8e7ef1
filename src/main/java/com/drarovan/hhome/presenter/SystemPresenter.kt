/*
 * Each method posts one map of fields to one Urls endpoint through BasePresenter.post and returns
 * the decoded answer as an Observable. The sign-ins by SMS code and by password, the WeChat
 * sign-in and both mobile bindings pass the answer map through signedIn before subscribers see it.
 * The WeChat sign-in then keeps only String values, so a number or boolean field arrives as null.
 */
package com.drarovan.hhome.presenter

import android.content.Context
import com.drarovan.hhome.utils.Urls
import io.reactivex.Observable

/** Sign-in, SMS codes, third-party bindings and reports on the family app's server. */
class SystemPresenter(context: Context) : BasePresenter(context) {

    /**
     * The mobile may be null. Unlike the update methods elsewhere, nothing filters null values out
     * of this map.
     */
    fun sendCode(mobile: String?): Observable<Any> = post(Urls.SMS_SEND, mapOf("mobile" to mobile))

    /** A code for a mobile that has an account (forgotten password). */
    fun sendCodeMobileExist(mobile: String): Observable<Any> = post(Urls.SMS_SEND_EXIST, mapOf("mobile" to mobile))

    /**
     * Only checks the code. Its answer is not passed through signedIn.
     */
    fun checkSms(mobile: String, code: String): Observable<Any> =
        post(Urls.SMS_CHECK, mapOf("mobile" to mobile, "code" to code))

    /**
     * The answer map goes through signedIn, and subscribers receive what signedIn returns.
     */
    fun loginByCode(mobile: String?, code: String): Observable<Map<String, Any?>> =
        post<Map<String, Any?>>(Urls.LOGIN_CODE, mapOf("mobile" to mobile, "code" to code)).map(::signedIn)

    fun loginByPwd(mobile: String, password: String): Observable<Map<String, Any?>> =
        post<Map<String, Any?>>(Urls.LOGIN_PASSWORD, mapOf("mobile" to mobile, "password" to password)).map(::signedIn)

    /** The answer's text fields (toBindMobile, toSetPassword, unionId). */
    fun wechatLogin(code: String): Observable<Map<String, String?>> =
        post<Map<String, Any?>>(Urls.LOGIN_WECHAT, mapOf("code" to code)).map { answer -> signedIn(answer).mapValues { it.value as? String } }

    /**
     * Returns the server's map as decoded, without passing it through signedIn.
     */
    fun alipayLogin(authCode: String): Observable<Map<String, Any?>> =
        post(Urls.LOGIN_ALIPAY, mapOf("authCode" to authCode))

    /** Binds a mobile (by its SMS code) to the WeChat account [unionId] and signs in. */
    fun bindAccount(mobile: String?, code: String, unionId: String?): Observable<Map<String, Any?>> =
        post<Map<String, Any?>>(Urls.BIND_MOBILE_WECHAT, mapOf("mobile" to mobile, "code" to code, "unionId" to unionId)).map(::signedIn)

    /**
     * Works like bindAccount, with alipayUserId in place of unionId, and also maps the answer
     * through signedIn.
     */
    fun bindAccountAlipay(mobile: String?, code: String, alipayUserId: String?): Observable<Map<String, Any?>> =
        post<Map<String, Any?>>(Urls.BIND_MOBILE_ALIPAY, mapOf("mobile" to mobile, "code" to code, "alipayUserId" to alipayUserId)).map(::signedIn)

    /**
     * Binds WeChat to the current account rather than signing in. The answer is untyped.
     */
    fun bindWechat(code: String): Observable<Any> = post(Urls.USER_BIND_WECHAT, mapOf("code" to code))

    fun bindAlipay(authCode: String): Observable<Any> = post(Urls.USER_BIND_ALIPAY, mapOf("authCode" to authCode))

    fun unbindWechat(): Observable<Any> = post(Urls.USER_UNBIND_WECHAT)

    fun unbindAlipay(): Observable<Any> = post(Urls.USER_UNBIND_ALIPAY)

    /**
     * Only tells the server. This method does not touch the user and token kept in UserStore.
     */
    fun logout(): Observable<Any> = post(Urls.LOGOUT)

    /**
     * images is sent as a list value in the map, and objectId may be null.
     */
    fun report(reportType: Int, objectType: Int, objectId: String?, content: String, images: List<String>): Observable<Any> =
        post(Urls.REPORT, mapOf("reportType" to reportType, "objectType" to objectType, "objectId" to objectId,
            "content" to content, "images" to images))
}
