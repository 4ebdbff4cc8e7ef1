/*
 * Runs the second step of changing the bound phone number: first an SMS code is sent to the new
 * number, then that number and code are submitted. Each request's outcome is posted to its own
 * LiveData for the screen to observe.
 */
package com.velritor.mine.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import app.adapter.toJsonRequestBody
import com.google.gson.JsonObject
import com.velritor.mine.net.mineService
import java.util.HashMap
import kotlin.text.Regex
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.ext.request3
import me.hgj.jetpackmvvm.state.ResultState

class ChangeBindingNextVm : BaseViewModel() {
    //发送新的验证码
    val smsResult = MutableLiveData<ResultState<JsonObject>>()
    //更换手机号
    val mobileResult = MutableLiveData<ResultState<Any?>>()


    fun chageMobil(phone:String,code:String) {
        val map:MutableMap<String,Any> = HashMap()
        // Removes every space, so "138 0013 8000" is sent as "13800138000"; tabs and dashes are
        // kept.
        map["mobile"] = phone.replace(Regex(" "),"")
        map["smsCode"] = code
        request2({
            // The outcome of this request is posted to mobileResult.
            mineService.changeMobile(map.toJsonRequestBody())
        }, mobileResult, true, "正在注销")
    }


    //发送验证码
    fun sendNewSMS(phone: String,type:String) {
        val map:MutableMap<String,Any> = HashMap()
        map["mobile"] = phone.replace(Regex(" "),"")
        // The caller supplies smsType, which is passed through unchanged.
        map["smsType"] = type
        request3({
            mineService.sendNewSmsCode(map.toJsonRequestBody())
        }, smsResult, true, "正在发送验证码")
    }

}
