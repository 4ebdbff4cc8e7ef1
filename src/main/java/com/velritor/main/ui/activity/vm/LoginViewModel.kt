/*
 * Sends SMS-code, phone-login and user-info requests and publishes their outcomes through LiveData
 * for the screen to observe. Each method builds a JSON body or sends none, runs the call through
 * request2 or request3, and delivers the ResultState to its own LiveData: smsResult,
 * accessTokenResult or userDataResult.
 */
package com.velritor.main.ui.activity.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.UserData
import com.velritor.commonlibrary.net.commonService
import com.velritor.main.net.mainService
import app.adapter.toJsonRequestBody
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request2
import me.hgj.jetpackmvvm.ext.request3
import me.hgj.jetpackmvvm.state.ResultState

class LoginViewModel : BaseViewModel() {

    val smsResult = MutableLiveData<ResultState<JsonObject>>()

    val accessTokenResult = MutableLiveData<ResultState<AccessToken>>()
    val userDataResult = MutableLiveData<ResultState<UserData>>()


    fun doSendSMS(phone: String, type: String) {
        val map = hashMapOf<String, Any>().apply {
            // Every space is stripped, so "123 4567" is sent as "1234567"; loginByPhone does the
            // same.
            put("mobile", phone.replace(" ".toRegex(), ""))
            put("smsType", type)
        }
        request3(
            {
                commonService.sendSmsCode(map.toJsonRequestBody())
            }, smsResult
        )
    }


    fun getUserData() {
        request2({
            commonService.getUserInfo()
        }, userDataResult)
    }

    fun loginByPhone(phone: String, smsCode: String) {
        val map = hashMapOf<String, Any>().apply {
            put("mobile", phone.replace(" ".toRegex(), ""))
            put("smsCode", smsCode)
            // clientId 4 and type 2 are fixed values sent with every phone login.
            put("clientId", 4)
            put("type", 2)
        }
        request2({
            mainService.login(map.toJsonRequestBody())
        }, accessTokenResult)
    }

}
