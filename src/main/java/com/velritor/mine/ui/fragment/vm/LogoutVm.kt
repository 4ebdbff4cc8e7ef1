/*
 * Handles account cancellation and checking the original number. Two code senders post to
 * smsResult, one for a given number and one for the current number. Logout and old-number
 * verification both post to logoutResult, so an observer cannot tell which call produced a state.
 */
package com.velritor.mine.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.toJsonRequestBody
import com.google.gson.JsonObject
import com.velritor.commonlibrary.net.commonService
import com.velritor.mine.net.mineService
import java.util.HashMap
import kotlin.text.Regex
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.ext.request3
import me.hgj.jetpackmvvm.state.ResultState

class LogoutVm : BaseViewModel() {
    //发送验证码
    val smsResult = MutableLiveData<ResultState<JsonObject>>()
    //验证原手机号 进行注销
    val logoutResult = MutableLiveData<ResultState<Any?>>()


    //发送验证码
    fun doSendSMS(phone: String,type:String) {
       val map:MutableMap<String,Any> = HashMap()
        // Every space is stripped, so "138 0013 8000" becomes "13800138000".
        map["mobile"] = phone.replace(Regex(" "),"")
        map["smsType"] = type
        request3({
            // This uses commonService, unlike the other calls here, which use mineService.
            commonService.sendSmsCode(map.toJsonRequestBody())
        }, smsResult, true, "正在发送验证码")
    }
    //注销
    fun logout(code: String) {
        val map:MutableMap<String,Any> = HashMap()
        // Only the code is sent; no number goes in this body.
        map["code"] = code
        request2({
            mineService.logout(map.toJsonRequestBody())
        }, logoutResult, true, "正在注销")
    }
    //发送旧的验证码
    fun sendOldSMS() {
        request3({
            mineService.getOldSmsCode()
        }, smsResult, true, "正在发送验证码")
    }
    //验证旧的手机号
    fun verifyOldMobile(code: String) {
        request2({
            // The code is passed as a plain argument, not wrapped in a JSON body.
            mineService.verifyOldMobile(code)
        }, logoutResult, true, "正在验证")
    }
}
