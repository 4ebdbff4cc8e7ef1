/*
 * Runs the first step of changing the bound number: it asks the server to send a code to the
 * current number.
 */
package com.velritor.mine.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velritor.mine.net.mineService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request3
import me.hgj.jetpackmvvm.state.ResultState

class ChangeBindingVm : BaseViewModel() {
    //发送验证码
    val smsResult = MutableLiveData<ResultState<JsonObject>>()


    //发送验证码
    fun doSendSMS() {
        request3({
            // No phone number is passed, and the result lands in smsResult.
            mineService.getOldSmsCode()
        }, smsResult, true, "正在发送验证码")
    }

}
